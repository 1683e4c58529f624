/*
 * Asks the view model to toggle the delete-car sheet. It passes the first component of the
 * isDeleteCarSheetVisible pair, read from the UI state at the moment of the call.
 */
package ir.dorbenor.home.presentation.screen

import androidx.compose.runtime.State
import ir.dorbenor.home.presentation.viewmodel.HomeUiState
import ir.dorbenor.home.presentation.viewmodel.HomeViewModel

internal class HomeScreenToggleDeleteCarSheet(
    private val homeViewModel: HomeViewModel,
    private val uiState: State<HomeUiState>
) : () -> Unit {
    override fun invoke() {
        homeViewModel.toggleDeleteCarSheetVisibility(
            visible = uiState.value.isDeleteCarSheetVisible.first
        )
    }
}
