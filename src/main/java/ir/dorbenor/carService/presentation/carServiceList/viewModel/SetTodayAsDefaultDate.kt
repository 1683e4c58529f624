/*
 * Stores calendarRepository's today as the selected date, then launches setCalendarDate for it in
 * viewModelScope. That coroutine may still be setting servicedAt after this returns.
 */
package ir.dorbenor.carService.presentation.carServiceList.viewModel

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

suspend fun CarServiceViewModel.setTodayAsDefaultDate() {
    val todayDate = calendarRepository.getToday()
    uiState.update {
        it.copy(
            currentSelectedDate = todayDate
        )
    }
    viewModelScope.launch {
        setCalendarDate(todayDate)
    }
}
