/*
 * Passes the text's toIntOrNull value as price. "5000" gives 5000, while "5k", blank or too-large
 * text gives null.
 */
package ir.dorbenor.carService.presentation.carServiceList.viewModel

suspend fun CarServiceViewModel.updateServiceCostValue(serviceCost: String) {
    val serviceCostValue = serviceCost.toIntOrNull()
    updateAddServiceSheetState(price = serviceCostValue)
}
