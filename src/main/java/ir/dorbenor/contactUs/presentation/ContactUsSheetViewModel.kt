/*
 * ViewModel for the contact-us sheet that starts loading contact info as soon as it is created and
 * exposes the outcome as a state flow. The load runs in a separate callable, which reads the
 * repository and reports back through setContactUsUiState.
 */
package ir.dorbenor.contactUs.presentation

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ir.dorbenor.contactUs.data.repository.ContactUsUsRepositoryImpl
import ir.dorbenor.contactUs.domain.repository.ContactUsRepository
import ir.dorbenor.core.domain.DataResultMapper
import ir.dorbenor.core.domain.UiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ContactUsSheetViewModel @Inject constructor(
    contactUsRepository: ContactUsUsRepositoryImpl,
    val dataResultMapper: DataResultMapper,
) : ViewModel() {

    /**
     * Always the Impl passed in, which the fetch callable relies on when it downcasts.
     */
    val contactUsRepository: ContactUsRepository = contactUsRepository

    val _uiState: MutableStateFlow<ContactUsUiState> =
        MutableStateFlow(ContactUsUiState(UiState.Empty))
    /**
     * Read-only view that starts at Empty until the fetch publishes Loading.
     */
    val uiState: StateFlow<ContactUsUiState> = _uiState

    /**
     * Runs once per instance, and the launch is cancelled with viewModelScope when the ViewModel
     * is cleared.
     */
    init {
        viewModelScope.launch {
            ContactUsSheetViewModelFetchContactUsInfo(this@ContactUsSheetViewModel)()
        }
    }

    suspend fun setContactUsUiState(state: UiState<Map<String, Any>>) {
        _uiState.emit(ContactUsUiState(state))
    }
}
