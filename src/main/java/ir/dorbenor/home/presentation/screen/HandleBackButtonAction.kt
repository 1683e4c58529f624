/*
 * Handles one back press by closing the first open layer in a fixed order: the main bottom sheet,
 * then the drawer, then the home sheets and dialogs in the order they are checked. The activity is
 * finished only when none of these is open. All inputs are captured at construction, so
 * isDrawerOpen and uiState are snapshots, and an instance acts on the state seen when it was
 * built.
 */
package ir.dorbenor.home.presentation.screen

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.ui.focus.FocusManager

import ir.dorbenor.home.presentation.viewmodel.HomeContract
import ir.dorbenor.home.presentation.viewmodel.HomeViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Closes the topmost open sheet, drawer or dialog; finishes the activity when nothing is open.
class HandleBackButtonAction(
    private val focusManager: FocusManager,
    private val mainBottomSheetState: ModalBottomSheetState,
    private val coroutineScope: CoroutineScope,
    private val isDrawerOpen: Boolean,
    private val closeDrawer: () -> Unit,
    private val uiState: HomeContract.State,
    private val homeViewModel: HomeViewModel,
    private val finishMainActivity: () -> Unit
) : () -> Unit {
    override fun invoke() {
        // Focus is dropped before anything else, so every back press clears focus from a text
        // field even when it then only hides a sheet.
        this.focusManager.clearFocus()
        if (this.mainBottomSheetState.isVisible) {
            // hide() suspends while the sheet animates, so it is launched in the given scope and
            // this method returns at once without waiting for the animation.
            coroutineScope.launch { mainBottomSheetState.hide() }
        } else if (this.isDrawerOpen) {
            closeDrawer()
        } else {
            val homeSheetsState = this.uiState.homeSheetsState
            if (homeSheetsState.isLicenseCharacterSheetVisible) {
                homeViewModel.setCharacterLicenseSheetVisibility(false)
            } else if (homeSheetsState.isAddUpdateCarSheetVisible) {
                homeViewModel.setAddUpdateCarSheetVisibilityTo(false)
            } else if (homeSheetsState.isDeleteLastCarWarningDialogVisible) {
                // A toggle hides the dialog only because this branch is reached only when the flag
                // is true; the same holds for the toggles below.
                homeViewModel.toggleDeleteLastCarWarningDialogVisibility()
            } else if (homeSheetsState.isFreewayAutoPayHintDialogVisible) {
                homeViewModel.toggleFreewayAutoPayHintDialogVisibility()
            } else if (homeSheetsState.isTehranAutoPayHintDialogVisible) {
                homeViewModel.toggleTehranAutoPayHintDialogVisibility()
            } else if (homeSheetsState.isInsufficientWalletBalanceForAutoPayDialogVisible) {
                homeViewModel.toggleInsufficientWalletBalanceForAutoPayDialogVisibility()
            } else {
                // Reached only when no sheet, drawer or listed dialog is open.
                finishMainActivity()
            }
        }
    }
}
