/*
 * Composable that shows the auto-pay insufficient-balance dialog with both cancel and confirm
 * actions. Confirm goes to HomeScreenAutoPayDialogConfirm and dismiss to
 * HomeScreenAutoPayDialogDismiss, and both are built on the same view model.
 */
package ir.dorbenor.home.presentation.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import ir.dorbenor.core.domain.UiState
import ir.dorbenor.core.domain.entity.autoPayInformation.AutoPayInformation
import ir.dorbenor.core.presentation.widget.CustomDialog
import ir.dorbenor.home.presentation.viewmodel.HomeUiState
import ir.dorbenor.home.presentation.viewmodel.HomeViewModel

class HomeScreenAutoPayInsufficientBalanceDialog(
    private val uiState: State<HomeUiState>,
    private val homeViewModel: HomeViewModel
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        CustomDialog(
            onConfirm = HomeScreenAutoPayDialogConfirm(homeViewModel),
            onDismiss = HomeScreenAutoPayDialogDismiss(homeViewModel),
            isLoading = false,
            showCancelAction = true,
            text = ((uiState.value.autoPayInformation as UiState.Success<*>).value as AutoPayInformation).autoPayInsufficientBalanceDialog.description,
            confirmText = "باشه",
            showConfirmAction = true
        )
    }
}
