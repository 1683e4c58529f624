/*
 * Keeps the home state in step with the auto-pay repository by collecting its information flow and
 * handing each latest result to updateAutoPayState.
 */
package ir.dorbenor.home.presentation.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.stateIn

internal suspend fun HomeViewModel.observeAutoPayInformationFlow() {
    // stateIn starts at null, so the state first shows Empty until the repository emits.
    autoPayRepository
        .observeAutoPayInformation()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), null)
        .collectLatest { autoPayResult ->
            updateAutoPayState(autoPayResult)
        }
}
