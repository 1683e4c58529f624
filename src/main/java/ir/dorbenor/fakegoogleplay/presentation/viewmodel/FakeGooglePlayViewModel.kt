package ir.dorbenor.fakegoogleplay.presentation.viewmodel

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import ir.dorbenor.core.compose.UnidirectionalViewModel
import java.util.regex.Pattern
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow

@HiltViewModel
class FakeGooglePlayViewModel @Inject constructor(): ViewModel(), UnidirectionalViewModel {

    val _mutableState =
        MutableStateFlow(FakeGooglePlayContract.State.EMPTY)

    val state =
        _mutableState.asStateFlow()

    /**
     * Typed Nothing, so no value can ever be sent and this flow never emits.
     */
    val effect = Channel<Nothing>(Channel.UNLIMITED).receiveAsFlow()

    // No events are handled by this screen.
    override fun event(obj: Any?) {
        val event = obj as Any
    }

    companion object {
        /**
         * Removes every character but digits, the decimal point and the minus sign: "12.5" gives
         * 12.5 and "-3" gives -3.0. Input that leaves no number gives 0.0.
         */
        fun toNumeric(inputString: String): Double {
            return Pattern.compile("[^\\d.-]").matcher(inputString).replaceAll("")
                .toDoubleOrNull() ?: 0.0
        }
    }
}
