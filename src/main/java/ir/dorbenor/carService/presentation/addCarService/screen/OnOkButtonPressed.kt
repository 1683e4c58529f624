/*
 * Hides the keyboard, then picks the action: a non-null carServiceId means an existing entry, so
 * updateService runs, while null runs registerService.
 */
package ir.dorbenor.carService.presentation.addCarService.screen

import androidx.compose.ui.platform.SoftwareKeyboardController

suspend fun onOkButtonPressed(
    keyboard: SoftwareKeyboardController?,
    carServiceId: String?,
    updateService: suspend () -> Unit,
    registerService: suspend () -> Unit
) {
    keyboard?.hide()
    if (carServiceId != null)
        updateService()
    else
        registerService()
}
