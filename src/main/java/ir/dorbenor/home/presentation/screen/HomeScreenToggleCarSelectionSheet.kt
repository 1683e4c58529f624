package ir.dorbenor.home.presentation.screen

import ir.dorbenor.home.presentation.viewmodel.HomeViewModel

/**
 * Callback that toggles the car-selection sheet's visibility through the view model.
 */
class HomeScreenToggleCarSelectionSheet(private val homeViewModel: HomeViewModel) : () -> Unit {
    override fun invoke() {
        homeViewModel.toggleCarSelectionSheetVisibility()
    }
}
