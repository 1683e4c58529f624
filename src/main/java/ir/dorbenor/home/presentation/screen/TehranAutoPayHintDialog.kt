/*
 * Shows the Tehran auto-pay hint as a dialog that has only a dismiss button. Its text comes from
 * the loaded auto-pay information in the home state, and dismissing it calls the view model's
 * Tehran hint visibility toggle.
 */
package ir.dorbenor.home.presentation.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import ir.dorbenor.core.domain.UiState
import ir.dorbenor.core.domain.entity.autoPayInformation.AutoPayInformation
import ir.dorbenor.core.presentation.widget.CustomDialog
import ir.dorbenor.home.presentation.viewmodel.HomeContract
import ir.dorbenor.home.presentation.viewmodel.HomeViewModel

internal class TehranAutoPayHintDialog(
    private val uiState: State<HomeContract.State>,
    private val homeViewModel: HomeViewModel
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
 // This render throws ClassCastException unless autoPayInformation is UiState.Success, so the
 // dialog must be made visible only after that information has loaded.
 CustomDialog(
            description = ((uiState.value.autoPayInformation as UiState.Success<AutoPayInformation>).value).autoPayHintDialog.autoPayHintDialogTehran.description,
            onDismiss = {
                homeViewModel.toggleTehranAutoPayHintDialogVisibility()
            },
            showConfirmButton = false,
            showDismissButton = true,
            dismissButtonText = "باشه",
            dismissible = true,
        )
    }

}
