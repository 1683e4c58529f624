/*
 * Sets the character license sheet's visibility from a plain callback by launching the view
 * model's suspending setter in viewModelScope, so callers need not be coroutines.
 */
package ir.dorbenor.home.presentation.screen

import androidx.lifecycle.viewModelScope
import ir.dorbenor.home.presentation.viewmodel.HomeViewModel
import kotlinx.coroutines.launch

internal class HomeScreenSetCharacterLicenseSheetVisibility(
    private val homeViewModel: HomeViewModel
) : (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        homeViewModel.viewModelScope.launch {
            homeViewModel.setCharacterLicenseSheetVisibility(visible)
        }
    }
}
