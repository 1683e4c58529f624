/*
 * Holds the market view screen state as a StateFlow that starts at EMPTY and is filled by one
 * fetch launched in init. Each emitted Result becomes a new State through updateState. Effects
 * pass through an unlimited Channel exposed as a receive-once flow.
 */
package ir.dorbenor.marketView.presentation.viewModel

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.viewModelScope
import ir.dorbenor.core.compose.UnidirectionalViewModel
import ir.dorbenor.marketView.domain.usecase.FetchMarketViewUseCase
import ir.dorbenor.marketView.presentation.model.MarketViewResponse
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class MarketViewViewModel @Inject constructor(private val marketViewUseCase: FetchMarketViewUseCase) : ViewModel(),
    UnidirectionalViewModel {

    private val _mutableState: MutableStateFlow<MarketViewContract.State>
    private val _mutableEffect: Channel<Any?>

    /**
     * The coroutine touches only _mutableState, which is assigned just above. The state and effect
     * properties are initialized after this block, in declaration order.
     */
    init {
        _mutableState = MutableStateFlow(MarketViewContract.State.EMPTY)
        _mutableEffect = Channel(Channel.UNLIMITED)
        // isLoading is set before collecting. After a failure isLoading is cleared
        // and the previous response is kept.
        viewModelScope.launch {
            // Keep the current response while flagging that a fetch is running
            updateState(_mutableState.value.marketViewResponse, true)
            // Each emitted Result replaces the state. collectLatest drops handling of an older
            // emission once a newer one arrives.
            marketViewUseCase().collectLatest {
                it.onSuccess { responseModel ->
                    updateState(responseModel, false)
                }.onFailure {
                    updateState(_mutableState.value.marketViewResponse, false)
                }
            }
        }
    }

    val state: StateFlow<MarketViewContract.State> = _mutableState.asStateFlow()

    val effect: Flow<Any?> = _mutableEffect.receiveAsFlow()

    override fun event(obj: Any?) {

    }

    /**
     * This replaces the whole State, so the response and the loading flag always change together.
     */
    fun updateState(marketViewResponse: MarketViewResponse, isLoading: Boolean) {
        _mutableState.update {
            MarketViewContract.State(marketViewResponse, isLoading)
        }
    }


}
