package ir.dorbenor.calendar.presentation.viewModel

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ir.dorbenor.calendar.domain.CalendarUseCase
import ir.dorbenor.calendar.presentation.model.CalendarDay
import ir.dorbenor.calendar.presentation.model.CalendarUiState
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class CalendarViewModel @Inject constructor(
    private val calendarUseCase: CalendarUseCase
) : ViewModel() {

    /**
     * Starts as EMPTY and is filled only after getToday and the month's getDays have returned.
     */
    val calendarUiState = MutableStateFlow(CalendarUiState.EMPTY)

    init {
        viewModelScope.launch {
            calendarUseCase.getToday().also { today ->
                fetchMonthDays(today, today.year, today.month)
                calendarUiState.update {
                    it.copy(
                        today = today
                    )
                }
            }
        }
    }

    private fun fetchMonthDays(day: CalendarDay, year: Int, month: Int) {
        viewModelScope.launch {
            calendarUseCase.getDays(year, month).let { monthDays ->
                calendarUiState.update {
                    // Builds a new state instead of copying, so earlier fields are dropped. Today
                    // stays the passed day when it is selected and in the fetched month; otherwise
                    // it becomes the fetched entry with the same day-of-month, or the passed day when
                    // none matches; the fetched month (its first day) becomes the current month.
                    CalendarUiState(
                        today = day.takeIf { it.isSelected && it.year == year && it.month == month }
                            ?: monthDays.firstOrNull { it.day == day.day }
                            ?: day,
                        monthDays = monthDays.toImmutableList(),
                        currentMonth = monthDays.firstOrNull() ?: day
                    )
                }
            }
        }
    }

    fun fetchPreviousMonthDays(calendarDay: CalendarDay) {
        var month = calendarDay.month - 1
        var year = calendarDay.year
        // Month 1 becomes 0 here, which wraps to month 12 of the year before, e.g. month 1 of year
        // Y becomes month 12 of Y-1.
        val isJanuary = month % 12 == 0

        if (isJanuary){
            month = 12
            year -= 1
        }

        fetchMonthDays(calendarDay, year, month)
    }

    fun setSelectedDay(calendarDay: CalendarDay) {
        // The launched fetch replaces the whole state when it completes and keeps this selected
        // copy as today.
        calendarUiState.update {
           it.copy(
               today = CalendarDay(
                   /* year = */ calendarDay.year,
                   /* month = */ calendarDay.month,
                   /* day = */ calendarDay.day,
                   /* persianWeekDay = */ calendarDay.persianWeekDay,
                   /* isToday = */ calendarDay.isToday,
                   /* isHoliday = */ calendarDay.isHoliday,
                   /* isCurrentMonth = */ calendarDay.isCurrentMonth,
                   /* formattedDate = */ calendarDay.formattedDate,
                   /* persianVeryShortDate = */ calendarDay.persianVeryShortDate,
                   /* formattedDateSecondary = */ calendarDay.formattedDateSecondary,
                   /* formattedGregorianDate = */ calendarDay.formattedGregorianDate,
                   /* isSelected = */ true
               )
           )
        }
        fetchMonthDays(calendarUiState.value.today, calendarDay.year, calendarDay.month)
    }
}
