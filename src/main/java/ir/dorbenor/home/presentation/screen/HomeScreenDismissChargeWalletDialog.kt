package ir.dorbenor.home.presentation.screen

import ir.dorbenor.home.presentation.viewmodel.HomeViewModel

/**
 * Dismiss callback for the charge-wallet dialog that makes the same two view-model calls as the
 * top-up action, but does not navigate.
 */
class HomeScreenDismissChargeWalletDialog(private val homeViewModel: HomeViewModel) : () -> Unit {
    override fun invoke() {
        homeViewModel.setChargeWalletDialogVisibility()
        homeViewModel.setIsShownChargeWalletDialog()
    }
}
