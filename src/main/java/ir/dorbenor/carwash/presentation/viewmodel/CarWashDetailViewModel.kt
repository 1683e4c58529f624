/*
 * Loads one car wash's details through the use case and exposes them as observable screen state,
 * while one-time UI actions go out through a separate effect channel. The UI sends events through
 * event(), which turns back presses and navigation clicks into effects. getCarWashDetail collects
 * the use case flow, and collectCarWash folds each Result into state.
 */
package ir.dorbenor.carwash.presentation.viewmodel

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.viewModelScope
import ir.dorbenor.carwash.domain.usecase.GetCarWashDetailUseCase
import ir.dorbenor.carwash.presentation.model.CarWashUiModel
import ir.dorbenor.core.compose.UnidirectionalViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
public class CarWashDetailViewModel @Inject constructor(
    private val getCarWashDetailUseCase: GetCarWashDetailUseCase,
    private val ioDispatcher: CoroutineDispatcher
) : ViewModel(),
    UnidirectionalViewModel {
    /**
     * State starts as State.EMPTY and only collectCarWash changes it; update applies each change
     * atomically, so concurrent results do not overwrite each other.
     */
    private val _mutableState =
        MutableStateFlow(value = CarWashDetailContract.State.EMPTY)
    val state =
        _mutableState.asStateFlow()

    /**
     * With unlimited capacity, send never suspends and effects queue until collected;
     * receiveAsFlow hands each effect to only one collector.
     */
    private val effectChannel =
        Channel<CarWashDetailContract.Effect>(capacity = Channel.UNLIMITED)

    val effect =
        effectChannel.receiveAsFlow()

    override fun event(obj: Any?) {
        // Any argument that is not a CarWashDetailContract.Event, null included, throws
        // ClassCastException at this cast.
        val event = obj as CarWashDetailContract.Event
        when (event) {
            is CarWashDetailContract.Event.OnBackPressed -> {
                viewModelScope.launch {
                    effectChannel.send(CarWashDetailContract.Effect.ClosePage)
                }
            }

            is CarWashDetailContract.Event.OnNavigationClicked -> {
                val latitude = event.latitude
                val longitude = event.longitude

                viewModelScope.launch {
                    effectChannel.send(
                        CarWashDetailContract.Effect.OpenNavigationApps(
                            latitude = latitude,
                            longitude = longitude
                        )
                    )
                }
            }

            else -> Unit
        }
    }

    public fun getCarWashDetail(id: String) {
        viewModelScope.launch {
            // flowOn runs the use case's upstream work on ioDispatcher, while collectCarWash is
            // still called on viewModelScope's dispatcher.
            getCarWashDetailUseCase(id = id)
                .flowOn(ioDispatcher)
                .collect(::collectCarWash)
        }
    }

    private fun collectCarWash(result: Result<CarWashUiModel>) {
        viewModelScope.launch {
            result.onSuccess { carWash ->
                // Stops loading and shows the loaded car wash, keeping the dialog flag as it is
                _mutableState.update {
                    it.copy(
                        false,
                        it.showDialog,
                        carWash
                    )
                }
            }
            result.onFailure {
                // Stops loading so the screen does not stay in the loading state
                _mutableState.update {
                    it.copy(isLoading = false)
                }
            }
        }
    }
}
