/*
 * Adapts the view model's availability update to a one-argument callback, so a screen can hand
 * over an edited FeatureAvailability without managing coroutines.
 */
package ir.dorbenor.home.presentation.screen

import androidx.lifecycle.viewModelScope
import ir.dorbenor.core.domain.entity.FeatureAvailability
import ir.dorbenor.home.presentation.viewmodel.HomeViewModel
import ir.dorbenor.home.presentation.viewmodel.updateFeatureAvailability
import kotlinx.coroutines.launch

internal class FeatureAvailabilityUpdate(private val homeViewModel: HomeViewModel) :
    (FeatureAvailability) -> Unit {
    override fun invoke(updatedFeatureAvailability: FeatureAvailability) {
        // The value is forwarded unchanged, and the update runs asynchronously on the view model's
        // scope after invoke returns.
        homeViewModel.viewModelScope.launch {
            homeViewModel.updateFeatureAvailability(updatedFeatureAvailability)
        }
    }
}
