/*
 * Opens the mileage dialog by setting showMileageDialog in the view model's state when the
 * requested dialog is "kilometer".
 */
package ir.dorbenor.assist.presentation.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import ir.dorbenor.assist.presentation.viewmodel.CarAssistViewModel
import kotlinx.coroutines.flow.update

@Composable
 fun CarAssistScreenDialogEffect(
    viewModel: CarAssistViewModel,
    visibleDialog: String?,
) {
    // Reruns only when visibleDialog changes; null or any other value leaves the state as it is.
    LaunchedEffect(visibleDialog) {
        if (visibleDialog == "kilometer")
            viewModel._mutableState.update {
                it.copy(showMileageDialog = true)
            }
    }
}
