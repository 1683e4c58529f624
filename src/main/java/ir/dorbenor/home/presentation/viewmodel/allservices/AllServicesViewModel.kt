/*
 * Drives the all-services screen by keeping one immutable state in a StateFlow and sending
 * one-shot effects through an unlimited channel that is read as a flow. At creation it takes the
 * car id from the saved state and loads the services for that car. UI events come in through
 * event(), which logs tile clicks, opens the add-car sheet or sends a navigation effect, shows
 * alerts and adds cars. After a car is added, its id becomes the current one and the services are
 * fetched again for it.
 */
package ir.dorbenor.home.presentation.viewmodel.allservices

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ir.dorbenor.app.presentation.AlertModel
import ir.dorbenor.app.presentation.AlertType
import ir.dorbenor.core.compose.UnidirectionalViewModel
import ir.dorbenor.core.domain.repository.CarRepository
import ir.dorbenor.core.domain.usecase.ShowAlertUseCase
import ir.dorbenor.core.presentation.util.LicenseUtil
import ir.dorbenor.framework.logging.domain.EventLogRepository
import ir.dorbenor.home.domain.entity.carBox.CarBoxItem
import ir.dorbenor.home.domain.usecase.allservices.FetchAllServicesDataUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class AllServicesViewModel(
    private val carRepository: CarRepository,
    private val fetchAllServicesDataUseCase: FetchAllServicesDataUseCase,
    private val eventLogRepository: EventLogRepository,
    private val savedStateHandle: SavedStateHandle,
    private val showAlertUseCase: ShowAlertUseCase,
    private val ioDispatcher: CoroutineDispatcher,
) : UnidirectionalViewModel,
    ViewModel() {

    private val _mutableState = MutableStateFlow(AllServicesContract.State.EMPTY)
    val state = _mutableState.asStateFlow()

    /**
     * With unlimited capacity, send never suspends. Effects sent while nothing collects wait in
     * the buffer, and each one reaches a single collector.
     */
    private val effectChannel = Channel<AllServicesContract.Effect>(capacity = Channel.UNLIMITED)
    val effect = effectChannel.receiveAsFlow()

    init {
        // The car id must be in the state before the fetch, because fetchAllServicesData reads it
        // from the state; a missing "carId" key leaves it null.
        _mutableState.update {
            it.copy(currentCarId = savedStateHandle["carId"])
        }
        fetchAllServicesData()
    }

    override fun event(event: Any?) {
        // Any other event type, including null, makes this cast throw.
        event as AllServicesContract.Event
        when (event) {
            is AllServicesContract.Event.OnTileClicked -> {
                viewModelScope.launch {
                    // Null route fields are logged as empty strings.
                    eventLogRepository.logViewItem(
                        event.tile.routeTarget ?: "",
                        event.tile.routeType ?: "",
                    )
                    // The attribution log is launched on its own, so navigation does not wait for
                    // it. Quotes are stripped from keys and values, a null value becomes "", and a
                    // null map becomes an empty map; for example, "\"id\"" -> "\"5\"" becomes id
                    // -> 5.
                    event.tile.attributionTracker.let { attr ->
                        viewModelScope.launch(ioDispatcher) {
                            eventLogRepository.homeTileClicked(
                                attr.eventName,
                                @Suppress("UNCHECKED_CAST")
                                (attr.eventData as Map<String, String?>?)?.mapKeys { entry ->
                                    entry.key.replace("\"", "")
                                }?.mapValues { entry ->
                                    entry.value ?: ""
                                }?.mapValues { entry ->
                                    entry.value.replace("\"", "")
                                } ?: emptyMap(),
                            )
                        }
                    }
                    // A "Sheet" route only acts when its target is AddNewLicense. Every other
                    // route type, null included, is sent as a navigation effect.
                    when (event.tile.routeType) {
                        "Sheet" -> {
                            when (event.tile.routeTarget) {
                                "AddNewLicense" -> setAddUpdateCarSheetVisibilityTo(true)
                            }
                        }

                        else -> {
                            // The parameters are appended directly to the target, so "car/" with
                            // "?id=5" gives "car/?id=5". Missing parameters add nothing.
                            effectChannel.send(
                                AllServicesContract.Effect.NavigateToRouteTarget(
                                    routeType = event.tile.routeType ?: "",
                                    routeTarget = event.tile.routeTarget + (event.tile.routeParameters
                                        ?: ""),
                                    title = event.tile.title?.text,
                                ),
                            )
                        }
                    }
                }
            }

            is AllServicesContract.Event.ShowExceptionAlert -> showAlertUseCase.customAlert(
                alertModel = AlertModel(message = event.message, type = AlertType.Error),
            )

            is AllServicesContract.Event.SetAddUpdateCarSheet -> setAddUpdateCarSheetVisibilityTo(
                event.visibility,
            )

            is AllServicesContract.Event.AddCar -> {
                viewModelScope.launch {
                    carRepository.addCar(
                        CarBoxItem.mapCar(event.car),
                        { data ->
                            if (data.data.license.length == 9) {
                                viewModelScope.launch(ioDispatcher) {
                                    eventLogRepository.logAddLicense(
                                        data.data.license.let {
                                            LicenseUtil.convertLicenseCodeToString(it)
                                        },
                                    )
                                }
                            }
                            setAddUpdateCarSheetVisibilityTo(false)
                            // The new id must be stored before the refetch, because the fetch
                            // reads currentCarId from the state. On failure only an error alert is
                            // shown and the sheet stays open.
                            _mutableState.update { current ->
                                current.copy(
                                    currentCarId = data.data.id.toString(),
                                )
                            }
                            fetchAllServicesData()
                            showAlertUseCase.customAlert(
                                alertModel = AlertModel(
                                    message = data.message,
                                ),
                            )
                        },
                        { e ->
                            showAlertUseCase.apiErrorAlert(
                                e,
                            )
                        },
                    )
                }
            }

            is AllServicesContract.Event.SetCharacterLicenseSheetVisibility -> {
                // This is the only place the character-license sheet flag changes.
                _mutableState.update {
                    it.copy(
                        isLicenseCharacterSheetVisible = event.visibility,
                    )
                }
            }
        }
    }

    /**
     * Both the AddNewLicense tile and a successful car add call this.
     */
    private fun setAddUpdateCarSheetVisibilityTo(value: Boolean) {
        _mutableState.update {
            it.copy(
                isAddUpdateCarSheetVisible = value,
            )
        }
    }

    private fun fetchAllServicesData() {
        // The car id is read when the coroutine runs. A failed fetch leaves the previous services
        // data in place.
        viewModelScope.launch {
            fetchAllServicesDataUseCase(
                _mutableState.value.currentCarId,
            ).onSuccess { data ->
                _mutableState.update { it.copy(allServicesData = data) }
            }
        }
    }
}
