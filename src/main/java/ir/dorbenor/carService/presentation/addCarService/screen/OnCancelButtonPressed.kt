/*
 * Handles the cancel button by hiding the software keyboard, when one is given, and then showing
 * the delete-service sheet.
 */
package ir.dorbenor.carService.presentation.addCarService.screen

import androidx.compose.ui.platform.SoftwareKeyboardController
import ir.dorbenor.carService.presentation.carServiceList.viewModel.CarServiceViewModel

fun onCancelButtonPressed(
    keyboard: SoftwareKeyboardController?,
    viewModel: CarServiceViewModel,
) {
    keyboard?.hide()
    viewModel.setDeleteCarServiceSheetVisibility(true)
}
