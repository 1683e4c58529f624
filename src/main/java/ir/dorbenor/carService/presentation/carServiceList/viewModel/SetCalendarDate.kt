/*
 * Applies a picked calendar day to the form state unless checkSelectedDateWithToday returns true.
 * The first update stores the day as the selected date and writes its formattedDate into the
 * current service's servicedAt. If there is no current service, it starts from
 * CarServiceModel.EMPTY. servicedAt is then replaced with dateFormatterUseCase's output for the
 * day's Gregorian time.
 */
package ir.dorbenor.carService.presentation.carServiceList.viewModel

import ir.dorbenor.carService.data.model.CarServiceModel
import ir.dorbenor.carService.presentation.calendar.domain.entity.CalendarDay
import ir.dorbenor.core.domain.UiState
import kotlinx.coroutines.flow.update

suspend fun CarServiceViewModel.setCalendarDate(calendarDay: CalendarDay) {
    // Dates rejected by the check against today are ignored
    if (checkSelectedDateWithToday(calendarDay)) {
        return
    }
    uiState.update {
        it.copy(
            currentSelectedDate = calendarDay,
            currentService = UiState.Success(
                it.currentService.value?.copy(
                    servicedAt = calendarDay.formattedDate
                ) ?: CarServiceModel.EMPTY.copy(servicedAt = calendarDay.formattedDate)
            )
        )
    }
    // Observers may briefly see the raw formattedDate before this formatted value replaces it.
    val formattedDate = dateFormatterUseCase(
        calendarDay.formattedGregorianDate?.time as Long
    )
    uiState.update {
        it.copy(
            currentService = UiState.Success(
                it.currentService.value?.copy(
                    servicedAt = formattedDate
                ) ?: CarServiceModel.EMPTY.copy(servicedAt = formattedDate)
            )
        )
    }
}
