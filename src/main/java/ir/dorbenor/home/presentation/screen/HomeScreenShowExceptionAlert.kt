/*
 * Passes an error message string to the view model so it can show the exception alert.
 */
package ir.dorbenor.home.presentation.screen

import ir.dorbenor.home.presentation.viewmodel.HomeViewModel

internal class HomeScreenShowExceptionAlert(
    private val homeViewModel: HomeViewModel
) : (String) -> Unit {
    override fun invoke(errorMessage: String) {
        homeViewModel.showExceptionAlert(errorMessage = errorMessage)
    }
}
