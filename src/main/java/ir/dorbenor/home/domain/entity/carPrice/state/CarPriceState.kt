package ir.dorbenor.home.domain.entity.carPrice.state

import ir.dorbenor.core.domain.entity.car.Car

/**
 * Represents the state for the main Car Price screen.
 *
 * Holds the selected car, its price data, and the states of the reminder and price editing bottom sheets.
 *
 * @property currentCar The car currently selected for viewing or editing its price.
 * @property carPriceData Data related to the selected car's price.
 * @property reminderSheetData The state for the reminder bottom sheet.
 * @property editCarPriceSheetData The state for the bottom sheet used to edit car price details.
 */
data class CarPriceState(
    val currentCar: Car? = null,
    val carPriceData: CarPriceData = CarPriceData(),
    val reminderSheetData: ReminderSheetData = ReminderSheetData(),
    val editCarPriceSheetData: EditCarPriceSheetData = EditCarPriceSheetData()
) {
    companion object {
        /**
         * Every field keeps its default: no current car, the reminder sheet has an empty list and
         * a disabled confirm button, and the edit sheet is closed with submit disabled.
         */
        val EMPTY = CarPriceState()
    }
}
