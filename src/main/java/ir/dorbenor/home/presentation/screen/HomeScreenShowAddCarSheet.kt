package ir.dorbenor.home.presentation.screen

import ir.dorbenor.home.presentation.viewmodel.HomeViewModel

/**
 * Callback that opens the add/update car sheet with no car, for adding one.
 */
class HomeScreenShowAddCarSheet(private val homeViewModel: HomeViewModel) : () -> Unit {
    override fun invoke() {
        homeViewModel.setAddUpdateCarSheetVisibilityTo(true)
    }
}
