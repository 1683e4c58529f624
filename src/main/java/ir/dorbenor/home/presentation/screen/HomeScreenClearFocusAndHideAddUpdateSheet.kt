/*
 * Clears focus with force set to true, so a focused field gives it up even if it would refuse,
 * then hides the add/update car sheet.
 */
package ir.dorbenor.home.presentation.screen

import androidx.compose.ui.focus.FocusManager
import ir.dorbenor.home.presentation.viewmodel.HomeViewModel

internal class HomeScreenClearFocusAndHideAddUpdateSheet(
    private val focusManager: FocusManager,
    private val homeViewModel: HomeViewModel
) : () -> Unit {
    override fun invoke() {
        focusManager.clearFocus(true)
        homeViewModel.setAddUpdateCarSheetVisibilityTo(false)
    }
}
