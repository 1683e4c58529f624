/*
 * Wraps the view model in a no-argument callback that flips the About Us sheet's visibility from a
 * coroutine.
 */
package ir.dorbenor.home.presentation.screen

import androidx.lifecycle.viewModelScope
import ir.dorbenor.home.presentation.viewmodel.HomeViewModel
import ir.dorbenor.home.presentation.viewmodel.toggleAboutUsSheetVisibility
import kotlinx.coroutines.launch

internal class AboutUsSheetToggle(private val homeViewModel: HomeViewModel) : () -> Unit {
    override fun invoke() {
        // The launch returns at once, and the toggle runs later on the view model's scope.
        homeViewModel.viewModelScope.launch {
            homeViewModel.toggleAboutUsSheetVisibility()
        }
    }
}
