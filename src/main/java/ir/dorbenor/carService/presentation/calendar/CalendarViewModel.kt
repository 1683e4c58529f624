package ir.dorbenor.carService.presentation.calendar

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ir.dorbenor.carService.presentation.calendar.domain.entity.CalendarDay
import ir.dorbenor.core.data.repository.CalendarRepositoryImpl
import ir.dorbenor.core.domain.UiState
import ir.dorbenor.core.domain.repository.CalendarRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class CalendarViewModel @Inject constructor(
    calendarRepository: CalendarRepositoryImpl,
) : ViewModel() {
    /**
     * Held as the interface type, so this class only reaches CalendarRepository members.
     */
    private val calendarRepository: CalendarRepository = calendarRepository
    val calendarUiState = MutableStateFlow(CalendarUiState(UiState.Empty, UiState.Empty, UiState.Empty))

    init {
        viewModelScope.launch {
            val today = calendarRepository.getToday()
            // fetchMonthDays starts its own coroutine, so the emit below does not wait for the
            // month list.
            fetchMonthDays(today, today.year, today.month)
            calendarUiState.emit(
                CalendarUiState(
                    UiState.Success(today), calendarUiState.value.monthDays, calendarUiState.value.currentMonth
                )
            )
        }
    }

    /**
     * requiredMonth becomes currentMonth. The selected day (the state's today field) is the fetched entry with the same day
     * number, or requiredMonth itself when none matches, as with day 31 in a list that has no 31.
     */
    fun fetchMonthDays(requiredMonth: CalendarDay, year: Int, month: Int) {
        viewModelScope.launch {
            val monthDays = calendarRepository.getDays(year, month)
            calendarUiState.emit(
                CalendarUiState(
                    UiState.Success(monthDays.find { it.year == year && it.month == month && it.day == requiredMonth.day } ?: requiredMonth),
                    UiState.Success(monthDays),
                    UiState.Success(requiredMonth)
                )
            )
        }
    }

    fun setSelectedDay(calendarDay: CalendarDay) {
        viewModelScope.launch {
            // Rebuild the day with its selected flag set
            val selectedDay = CalendarDay(
                calendarDay.year,
                calendarDay.month,
                calendarDay.day,
                calendarDay.isToday,
                calendarDay.isHoliday,
                calendarDay.isCurrentMonth,
                calendarDay.formattedDate,
                calendarDay.persianVeryShortDate,
                calendarDay.formattedDateSecondary,
                calendarDay.formattedGregorianDate,
                true
            )
            // Only the selected day (today field) changes here; entries in monthDays keep their own selected flags.
            calendarUiState.emit(
                CalendarUiState(
                    UiState.Success(selectedDay), calendarUiState.value.monthDays, calendarUiState.value.currentMonth
                )
            )
        }
    }
}
