/*
 * Wraps the view model in a no-argument callback that flips the Contact Us sheet's visibility from
 * a coroutine.
 */
package ir.dorbenor.home.presentation.screen

import androidx.lifecycle.viewModelScope
import ir.dorbenor.home.presentation.viewmodel.HomeViewModel
import ir.dorbenor.home.presentation.viewmodel.toggleContactUsSheetVisibility
import kotlinx.coroutines.launch

internal class ContactUsSheetToggle(private val homeViewModel: HomeViewModel) : () -> Unit {
    override fun invoke() {
        // The caller does not wait for the toggle, which runs asynchronously on the view model's
        // scope.
        homeViewModel.viewModelScope.launch {
            homeViewModel.toggleContactUsSheetVisibility()
        }
    }
}
