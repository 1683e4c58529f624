/*
 * Wraps the view model in a callback that flips the insufficient-wallet-balance-for-auto-pay
 * dialog from a coroutine on the view model's scope.
 */
package ir.dorbenor.home.presentation.screen

import androidx.lifecycle.viewModelScope
import ir.dorbenor.home.presentation.viewmodel.HomeViewModel
import kotlinx.coroutines.launch

internal class InsufficientWalletBalanceDialogToggle(private val homeViewModel: HomeViewModel) : () -> Unit {
    override fun invoke() {
        homeViewModel.viewModelScope.launch {
            homeViewModel.toggleInsufficientWalletBalanceForAutoPayDialogVisibility()
        }
    }
}
