package ir.dorbenor.home.presentation.screen

import ir.dorbenor.home.presentation.viewmodel.HomeViewModel

/**
 * Callback that toggles the turn-on auto-pay dialog through the view model.
 */
class HomeScreenToggleTurnOnAutoPayDialog(private val homeViewModel: HomeViewModel) : () -> Unit {
    override fun invoke() {
        homeViewModel.toggleTurnOnAutoPayDialog()
    }
}
