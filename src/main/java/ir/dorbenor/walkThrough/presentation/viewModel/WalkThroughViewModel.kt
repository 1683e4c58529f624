/*
 * Checks once, at construction, whether a user token is stored, and publishes the answer through
 * uiState for WalkThroughScreen.
 */
package ir.dorbenor.walkThrough.presentation.viewModel

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ir.dorbenor.core.domain.repository.AuthRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * Whether a signed-in user is on the device; null until the stored token has been read.
 */
@HiltViewModel
class WalkThroughViewModel @Inject constructor(private val authRepository: AuthRepository) : ViewModel() {
    /**
     * Starts at null, meaning not yet known; WalkThroughScreen keeps its button disabled until the
     * value changes.
     */
    private val _uiState = MutableStateFlow(WalkThroughUiState(null))
    val uiState: StateFlow<WalkThroughUiState> = _uiState

    init {
        viewModelScope.launch {
            // A null or empty token counts as signed out; any other string counts as signed in.
            _uiState.value = WalkThroughUiState(!authRepository.getUserToken().isNullOrEmpty())
        }
    }
}
