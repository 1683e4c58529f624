/*
 * Suspend callback that toggles the Tehran auto-pay hint dialog, then the wallet's visibility, on
 * the view model.
 */
package ir.dorbenor.home.presentation.screen

import ir.dorbenor.home.presentation.viewmodel.HomeViewModel

class HomeScreenAutoPayDialogConfirm(private val homeViewModel: HomeViewModel) : suspend () -> Unit {
    override suspend fun invoke() {
        homeViewModel.toggleTehranAutoPayHintDialogVisibility()
        homeViewModel.toggleWalletVisibility()
    }
}
