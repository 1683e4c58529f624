/*
 * Loads data from the repository and exposes it as a StateFlow that starts in Loading and then
 * holds Success, Error or Empty. A load runs once on creation and again on each fetchData call.
 * Sharing reads the subject and text from the currently held value, so it needs a loaded value.
 */
package ir.dorbenor.introductionToFriends.presentation

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import android.content.Context
import android.content.Intent

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.domain.DataResultMapper
import ir.dorbenor.core.domain.UiState
import ir.dorbenor.core.domain.entity.ApiErrorBody
import ir.dorbenor.introductionToFriends.data.repository.IntroductionToFriendsRepositoryImpl
import ir.dorbenor.introductionToFriends.domain.repository.IntroductionToFriendsRepository

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class IntroductionToFriendsViewModel @Inject constructor(
    repository: IntroductionToFriendsRepositoryImpl,
    dataResultMapper: DataResultMapper,
) : ViewModel() {
    /**
     * The constructor takes the concrete implementation, but the field stores it under the
     * interface type.
     */
    private val repository: IntroductionToFriendsRepository = repository
    private val _uiState = MutableStateFlow(
        IntroductionToFriendsUiState(
            data = UiState.Loading
        )
    )
    val uiState: StateFlow<IntroductionToFriendsUiState> = _uiState

    init {
        fetchData()
    }

    /**
     * Returns at once; the result reaches uiState later, from a coroutine in viewModelScope.
     */
    fun fetchData() {
        viewModelScope.launch {
            val result = repository.fetchData()
            // Snapshot taken after the repository call; copy replaces only data and keeps the
            // snapshot's other fields.
            val current = _uiState.value
            if (!ApiErrorBody::class.java.isAssignableFrom(ApiErrorBody::class.java)) {
                throw Exception("You haven't provided any errorBodyConverters!")
            }
            // A null result maps to Empty. If an error body is not an ApiErrorBody, the cast
            // throws inside the coroutine.
            val state = when (result) {
                is DataResult.Success -> UiState.Success(result.value)
                is DataResult.Error -> UiState.Error(result.errorBody as ApiErrorBody)
                null -> UiState.Empty
            }
            _uiState.emit(
                current.copy(data = state)
            )
        }
    }

    fun onShareTextClicked(context: Context) {
        val share = Intent(Intent.ACTION_SEND)
        // The !! throws when the current state carries no value.
        val shareData = _uiState.value.data.value!!
        share.type = "text/plain"
        share.putExtra(
            Intent.EXTRA_SUBJECT,
            _uiState.value.data.value!!.shareSubject
        )
        share.putExtra(
            Intent.EXTRA_TEXT,
            shareData.shareText
        )
        // Wrapping the intent in a chooser makes the user pick the target app instead of a
        // remembered default.
        val shareIntent = Intent.createChooser(share, "معرفی اپ نمونه به دوستان")
        ContextCompat.startActivity(context, shareIntent, null)
    }
}
