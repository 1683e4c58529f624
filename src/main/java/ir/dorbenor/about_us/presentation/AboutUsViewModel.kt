/*
 * Drives the about-us screen by fetching content through the repository as soon as it is created
 * and publishing each stage as the info field of one state flow. A fetch first sets Loading, then
 * maps the DataResult to Success or Error. Calling fetchAboutUsInfo again repeats the same
 * Loading-then-result sequence.
 */
package ir.dorbenor.about_us.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ir.dorbenor.about_us.domain.entity.AboutUsResponse
import ir.dorbenor.about_us.domain.repository.AboutUsRepository
import ir.dorbenor.core.domain.entity.ApiErrorBody
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.domain.DataResultMapper
import ir.dorbenor.core.domain.UiState
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

internal class AboutUsViewModel(
    private val aboutUsRepository: AboutUsRepository,
    private val dataResultMapper: DataResultMapper,
) : ViewModel() {

    private val _uiState = MutableStateFlow(AboutUsUiState())
    val uiState: StateFlow<AboutUsUiState> = _uiState

    init {
        fetchAboutUsInfo()
    }

    /**
     * Replaces only the info field and keeps the rest of the current state through copy; emit on a
     * MutableStateFlow does not suspend.
     */
    private fun setAboutUsState(state: UiState<AboutUsResponse, ApiErrorBody>) =
        viewModelScope.launch {
            _uiState.emit(value = _uiState.value.copy(info = state))
        }

    @Suppress("UNCHECKED_CAST")
    fun fetchAboutUsInfo() =
        viewModelScope.launch {
            setAboutUsState(UiState.Loading)
            // The declared type is nullable, so the when below also handles a null result by
            // resetting info to Empty.
            val result: DataResult<AboutUsResponse, ApiErrorBody>? = aboutUsRepository.fetchInfo()
            // Maps the repository result to the matching UI state
            setAboutUsState(
                when (result) {
                    is DataResult.Success -> UiState.Success(result.value)
                    is DataResult.Error -> UiState.Error(result.errorBody as ApiErrorBody)
                    null -> UiState.Empty
                }
            )
        }


}
