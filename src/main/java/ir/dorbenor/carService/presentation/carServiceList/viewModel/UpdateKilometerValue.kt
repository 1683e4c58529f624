/*
 * Parses the text with toIntOrNull and passes the result as mileage. "120" gives 120; "12a", empty
 * or overflowing text gives null.
 */
package ir.dorbenor.carService.presentation.carServiceList.viewModel

suspend fun CarServiceViewModel.updateKilometerValue(kilometer: String) {
    val kilometerValue = kilometer.toIntOrNull()
    updateAddServiceSheetState(mileage = kilometerValue)
}
