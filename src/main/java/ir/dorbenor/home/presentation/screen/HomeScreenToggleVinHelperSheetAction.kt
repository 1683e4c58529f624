/*
 * Behaves the same as HomeScreenToggleVinHelperSheet: a plain no-argument callback that launches
 * the view model's suspending VIN helper sheet toggle in viewModelScope.
 */
package ir.dorbenor.home.presentation.screen

import androidx.lifecycle.viewModelScope
import ir.dorbenor.home.presentation.viewmodel.HomeViewModel
import kotlinx.coroutines.launch

internal class HomeScreenToggleVinHelperSheetAction(
    private val homeViewModel: HomeViewModel
) : () -> Unit {
    override fun invoke() {
        homeViewModel.viewModelScope.launch {
            homeViewModel.toggleVinHelperSheetVisibility()
        }
    }
}
