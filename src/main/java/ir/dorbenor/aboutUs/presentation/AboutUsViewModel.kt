/*
 * Keeps the about-us screen state in a StateFlow and fills it from the repository. Creating the
 * view model starts a fetch from init. Each fetch publishes Loading, awaits fetchInfo, then maps
 * Success to UiState.Success, Error to UiState.Error with its error body, and a null result to
 * Empty. setAboutUsState replaces the whole AboutUsUiState each time.
 */
package ir.dorbenor.aboutUs.presentation

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ir.dorbenor.aboutUs.data.repository.AboutUsRepositoryImpl
import ir.dorbenor.aboutUs.domain.entity.AboutUsResponse
import ir.dorbenor.aboutUs.domain.repository.AboutUsRepository
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.domain.DataResultMapper
import ir.dorbenor.core.domain.UiState
import ir.dorbenor.core.domain.entity.ApiErrorBody
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class AboutUsViewModel @Inject constructor(
    aboutUsRepository: AboutUsRepositoryImpl,
    private val dataResultMapper: DataResultMapper
) : ViewModel() {
    /**
     * The constructor receives the concrete implementation but stores it as the interface, so the
     * rest of the class depends only on AboutUsRepository.
     */
    private val aboutUsRepository: AboutUsRepository = aboutUsRepository

    private val _uiState =
        MutableStateFlow(AboutUsUiState(UiState.Empty))
    val uiState: StateFlow<AboutUsUiState> = _uiState


    private fun setAboutUsState(uiState: UiState<AboutUsResponse>) {
        _uiState.update {
            AboutUsUiState(
                uiState
            )
        }
    }

    /**
     * Returns the launched Job; overlapping calls run concurrently, and whichever finishes last
     * sets the final state.
     */
    fun fetchAboutUsInfo() = viewModelScope.launch {
        setAboutUsState(UiState.Loading)
        val aboutUsDataResult: DataResult<AboutUsResponse>? = aboutUsRepository.fetchInfo()
        // Error bodies that are not ApiErrorBody would need a converter, and none is given.
        val needsErrorBodyConverter =
            !ApiErrorBody::class.java.isAssignableFrom(ApiErrorBody::class.java)
        if (needsErrorBodyConverter) {
            throw Exception("You haven't provided any errorBodyConverters!")
        }
        val uiState = when (aboutUsDataResult) {
            is DataResult.Success -> UiState.Success(aboutUsDataResult.value)
            is DataResult.Error -> UiState.Error(aboutUsDataResult.errorBody)
            null -> UiState.Empty
        }
        setAboutUsState(uiState)
    }

    /**
     * Runs after the property initializers above, so _uiState exists before the first update.
     */
    init {
        fetchAboutUsInfo()
    }
}
