/*
 * Freeway auto-pay switch handler. It builds a copy of the UI state with
 * freewayAutoPaySwitchStatus flipped and passes that copy to a view-model coroutine.
 */
package ir.dorbenor.home.presentation.screen

import androidx.lifecycle.viewModelScope
import ir.dorbenor.home.presentation.viewmodel.HomeViewModel
import ir.dorbenor.home.presentation.viewmodel.HomeViewModelToggleAfterPaymentFreewayAutoPaySwitch1
import kotlinx.coroutines.launch

class HomeScreenToggleFreewayAutoPaySwitch(
    private val homeViewModel: HomeViewModel
) : (Boolean) -> Unit {
    override fun invoke(isChecked: Boolean) {
        // isChecked is ignored, because the new value is the negation of the stored status. For
        // example, a stored true always becomes false.
        val state = homeViewModel.uiState.value.freewayAutoPaySwitchStatus
        val state1 = homeViewModel.uiState.value.copy(freewayAutoPaySwitchStatus = !state)
        homeViewModel.viewModelScope.launch(block = HomeViewModelToggleAfterPaymentFreewayAutoPaySwitch1(homeViewModel, state1))
    }
}
