/*
 * Submits the edit form through the view model and suspends until that finishes. It then requests
 * a car data refresh when one is provided, and dismisses the sheet.
 */
package ir.dorbenor.home.presentation.screen.sheet.editCarPrice

import ir.dorbenor.carService.presentation.carPrice.viewModel.EditCarPriceSheetViewModel

internal suspend fun onOkButtonPressed(
    viewModel: EditCarPriceSheetViewModel,
    onRefreshCarData: (() -> Unit)?,
    onDismiss: () -> Unit,
) {
    val job = viewModel.onSubmitFormInfoAsync()
    job.await()
    if (job.isCompleted) {
        onRefreshCarData?.invoke()
    }
    onDismiss()
}
