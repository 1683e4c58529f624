package ir.dorbenor.app.presentation

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Keeps the deep link that launched the activity.
 */
class MainActivityViewModel : ViewModel() {
    private val _state = MutableStateFlow(`MainActivityContract$State`.EMPTY)
    val state: StateFlow<`MainActivityContract$State`> = _state

    fun onEvent(event: `MainActivityContract$Event`) {
        if (event is `MainActivityContract$Event$UpdateDeepLinkUrl`) {
            _state.value = `MainActivityContract$State`(event.uri.toString())
        }
    }
}
