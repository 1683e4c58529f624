/*
 * Exposes the view model's logout sheet toggle as a synchronous no-argument callback.
 */
package ir.dorbenor.home.presentation.screen

import ir.dorbenor.home.presentation.viewmodel.HomeViewModel

internal class LogoutSheetToggle(private val homeViewModel: HomeViewModel) : () -> Unit {
    override fun invoke() = homeViewModel.toggleLogoutSheetVisibility()
}
