package ir.dorbenor.home.presentation.screen

import androidx.lifecycle.viewModelScope
import ir.dorbenor.home.presentation.viewmodel.HomeViewModel
import ir.dorbenor.home.presentation.viewmodel.HomeViewModelToggleAfterPaymentTehranAutoPaySwitch1
import kotlinx.coroutines.launch

/**
 * Tehran auto-pay switch handler. It works like the freeway one: it flips
 * tehranAutoPaySwitchStatus in a UI state copy and gives that copy to a view-model coroutine.
 */
class HomeScreenToggleTehranAutoPaySwitch(
    private val homeViewModel: HomeViewModel
) : (Boolean) -> Unit {
    override fun invoke(isChecked: Boolean) {
        // The switch's isChecked value is not used. The result comes only from negating the stored
        // status, so stored false becomes true.
        val state = homeViewModel.uiState.value.tehranAutoPaySwitchStatus
        val state1 = homeViewModel.uiState.value.copy(tehranAutoPaySwitchStatus = !state)
        homeViewModel.viewModelScope.launch(block = HomeViewModelToggleAfterPaymentTehranAutoPaySwitch1(homeViewModel, state1))
    }
}
