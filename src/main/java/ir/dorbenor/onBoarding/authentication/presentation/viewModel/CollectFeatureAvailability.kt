/*
 * Collects the repository's feature-availability flow, passing each non-null value to
 * featureAvailabilityCollector's handler.
 */
package ir.dorbenor.onBoarding.authentication.presentation.viewModel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.stateIn

internal suspend fun AuthenticationViewModel.collectFeatureAvailability() {
    // The null seed of stateIn is filtered out, and collectLatest cancels an unfinished handler
    // when a newer value arrives.
    appRepository.featureAvailabilityFlow
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)
        .filterNotNull()
        .collectLatest(featureAvailabilityCollector())
}
