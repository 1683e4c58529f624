/*
 * Defines the messages between the fuel screen and its view model. Events flow in from the UI,
 * one-shot effects flow out for navigation and the calendar, and a single immutable State snapshot
 * holds what the screen renders.
 */
package ir.dorbenor.carService.presentation.fuel.viewmodel

import ir.dorbenor.calendar.presentation.model.CalendarDay
import ir.dorbenor.carService.presentation.fuel.model.FuelDataUiModel
import ir.dorbenor.carService.presentation.fuel.model.FuelPriceUiModel
import ir.dorbenor.core.presentation.model.car.CarUiModel
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

object FuelContract {

    /**
     * One-shot actions that carry no data, so NavigateUpWithResult differs from NavigateUp only by
     * its type.
     */
    sealed interface Effect {
        object NavigateUp : Effect

        object NavigateUpWithResult : Effect

        object ShowCalendar : Effect
    }

    sealed interface Event {
        data class DeleteFuel(val fuelId: String) : Event

        data class FetchFuelData(val fuelId: String) : Event

        object OnBack : Event

        data class OnCalendarDateSelected(val calendarDay: CalendarDay) : Event

        /**
         * Both input events carry raw field text rather than numbers, so parsing and validation
         * are left to their handler.
         */
        data class OnKilometerValueChanged(val kilometer: String) : Event

        data class OnLiterValueChanged(val liter: String) : Event

        data class OnSelectFuelPrice(val price: FuelPriceUiModel) : Event

        data class UpdateFuel(val fuelId: String) : Event

        object FetchDefaultData : Event

        object AddFuel : Event

        object NavigateBack : Event
    }

    data class State(
        val isLoading: Boolean,
        val currentCar: CarUiModel,
        val fuelPriceModels: ImmutableList<FuelPriceUiModel>,
        val fuelData: FuelDataUiModel,
    ) {
        companion object {
            @JvmField
            val EMPTY =
                State(
                    isLoading = true,
                    currentCar = CarUiModel.EMPTY,
                    fuelPriceModels = persistentListOf(),
                    fuelData = FuelDataUiModel.EMPTY,
                )
        }
    }
}
