/*
 * Suspend top-up action for the charge-wallet dialog. It updates the dialog's visibility and its
 * shown flag on the view model, then opens the top-up page in a web view with a title.
 */
package ir.dorbenor.home.presentation.screen

import ir.dorbenor.home.presentation.viewmodel.HomeViewModel

class HomeScreenChargeWalletTopUp(
    private val homeViewModel: HomeViewModel,
    private val onNavigateToWebView: (String, String) -> Unit
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        homeViewModel.setChargeWalletDialogVisibility()
        homeViewModel.setIsShownChargeWalletDialog()
        onNavigateToWebView("https://app.example/user/topup", "شارژ کیف پول")
    }
}
