/*
 * Combines loaded car-price data, reminder-sheet state and edit-sheet state, each part built from
 * its defaults.
 */
package ir.dorbenor.carService.domain.entities.carPrice.state

data class CarPriceState(
    val carPriceData: CarPriceData = CarPriceData(),
    val reminderSheetData: ReminderSheetData = ReminderSheetData(),
    val editCarPriceSheetData: EditCarPriceSheetData = EditCarPriceSheetData()
)
