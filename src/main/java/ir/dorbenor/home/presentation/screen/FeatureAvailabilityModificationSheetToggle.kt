/*
 * Wraps the view model in a no-argument callback that flips the feature-availability modification
 * sheet from a coroutine.
 */
package ir.dorbenor.home.presentation.screen

import androidx.lifecycle.viewModelScope
import ir.dorbenor.home.presentation.viewmodel.HomeViewModel
import ir.dorbenor.home.presentation.viewmodel.toggleFeatureAvailabilityModificationSheet
import kotlinx.coroutines.launch

internal class FeatureAvailabilityModificationSheetToggle(private val homeViewModel: HomeViewModel) :
    () -> Unit {
    override fun invoke() {
        // The callback returns before the toggle runs, because launch only schedules it on the
        // view model's scope.
        homeViewModel.viewModelScope.launch {
            homeViewModel.toggleFeatureAvailabilityModificationSheet()
        }
    }
}
