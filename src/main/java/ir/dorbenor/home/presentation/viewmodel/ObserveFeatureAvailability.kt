/*
 * Mirrors the repository's feature availability into the screen state and passes each non-null
 * value on to onFeatureAvailability; since a StateFlow never completes, collect suspends until the
 * caller's coroutine is cancelled.
 */
package ir.dorbenor.home.presentation.viewmodel

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

internal suspend fun HomeViewModel.observeFeatureAvailability() {
    // The null initial value is written to state but is not passed to onFeatureAvailability.
    appRepository.featureAvailabilityFlow
        .stateIn(scope = viewModelScope, SharingStarted.WhileSubscribed(5000), initialValue = null)
        .onEach { featureAvailability ->
            _mutableState.update { it.copy(featureAvailability = featureAvailability) }
            // Auto-pay information is observed once the features say auto-pay is available.
            featureAvailability?.let { onFeatureAvailability(it) }
        }
        .collect()
}
