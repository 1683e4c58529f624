/*
 * Drives a screen that adds, edits or deletes a car service record, keeping everything the screen
 * shows in one AddServiceUiState held by a MutableStateFlow. On creation it loads service types
 * and reminder options in parallel. When the saved-state "id" is present, it then loads that
 * service and applies the saved type and reminder selections to the loaded lists. It also mirrors
 * the cars list from CarRepository into carInfo. User actions change the state by copying the
 * current value and emitting the copy. registerService, updateService and deleteService call the
 * repository, report through ShowAlertUseCase and set isServiceSaved on success.
 */
package ir.dorbenor.carService.presentation.addService.viewModel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ir.dorbenor.app.presentation.AlertModel
import ir.dorbenor.app.presentation.AlertType
import ir.dorbenor.carService.data.model.CarServiceModel
import ir.dorbenor.carService.data.model.RemindOption
import ir.dorbenor.carService.domain.repository.CarServiceRepository
import ir.dorbenor.carService.domain.useCase.DateFormatterUseCase
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.domain.UiState
import ir.dorbenor.core.domain.entity.car.Car
import ir.dorbenor.core.domain.repository.CalendarRepository
import ir.dorbenor.core.domain.repository.CarRepository
import ir.dorbenor.core.domain.usecase.ShowAlertUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * The SavedStateHandle entry "id" is a string that decides between edit mode (present) and add
 * mode (absent); the fetch, update and delete paths all read it.
 */
@HiltViewModel
class AddServiceViewModel @Inject constructor(
    private val carRepository: CarRepository,
    private val carServiceRepository: CarServiceRepository,
    private val calendarRepository: CalendarRepository,
    private val alertUseCase: ShowAlertUseCase,
    val savedStateHandle: SavedStateHandle,
    private val ioDispatcher: CoroutineDispatcher,
    private val dateFormatterUseCase: DateFormatterUseCase,
) : ViewModel() {
    /**
     * Every update here is read-copy-emit on uiState.value, so two updates built from the same
     * snapshot keep only the one emitted last.
     */
    val uiState = MutableStateFlow(AddServiceUiState())

    init {
        // fetchServiceInfo is started before the car collection, so the type and reminder loads
        // begin first; both coroutines then update different fields of the same state.
        fetchServiceInfo()
        // Collected on the main thread, where every other write of uiState runs: a copy written
        // from another thread could drop a write made meanwhile (such as the saved types' selection).
        viewModelScope.launch {
            // The null initial value marks "not yet received" and filterNotNull drops it, so
            // carInfo.second only ever receives real car lists; collectLatest drops work on an
            // older list when a newer one arrives.
            carRepository.carsInfoFlow.stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(5000),
                initialValue = null
            ).filterNotNull().collectLatest { carsInfo ->
                uiState.emit(
                    uiState.value.copy(
                        carInfo = uiState.value.carInfo.copy(second = carsInfo)
                    )
                )
            }
        }
    }


    /**
     * Requires the "id" entry: a missing entry fails at !! and a non-numeric one fails in toInt
     * before any repository call. The error text falls back from message to errorMessage to a
     * fixed message.
     */
    suspend fun deleteService() {
        val serviceId = savedStateHandle.get<String>("id")?.toInt()!!
        when (val result = carServiceRepository.deleteService(serviceId)) {
            is DataResult.Error -> alertUseCase.customAlert(
                AlertModel(
                    message = result.errorBody.message
                        ?: result.errorBody.errorMessage
                        ?: "حذف سرویس با خطا مواجه شد.",
                    type = AlertType.Error
                )
            )

            is DataResult.Success -> {

                // On success the alert is shown first and isServiceSaved is set after it.
                alertUseCase.customAlert(
                    AlertModel(
                        message = "حذف سرویس با موفقیت انجام شد.",
                        type = AlertType.Success
                    )
                )
                uiState.emit(uiState.value.copy(isServiceSaved = true))
            }
        }

    }

    /**
     * Both branches load service types and reminder options as two concurrent async jobs; only the
     * edit branch marks currentService as Loading and then fetches the stored service.
     */
    fun fetchServiceInfo() {
        val serviceId = savedStateHandle.get<String>("id")
        if (serviceId != null) {
            viewModelScope.launch {
                // Set before any request, so the screen shows progress only in edit mode.
                uiState.emit(uiState.value.copy(currentService = UiState.Loading))
                // The job's result is Unit and is awaited only for completion. On error only an
                // alert is shown, and serviceTypes keeps its earlier value.
                val shTypeDeferred = viewModelScope.async {
                    when (val result =
                        carServiceRepository.fetchServiceTypes()) {
                        is DataResult.Error -> alertUseCase.customAlert(
                            AlertModel(message = result.errorBody.errorMessage ?: "دریافت اطلاعات با خطا مواجه شد.")
                        )
                        is DataResult.Success -> uiState.emit(
                            uiState.value.copy(
                                serviceTypes = UiState.Success(
                                    result.value.data
                                ),
                                serviceTypesWithSelection = UiState.Success(
                                    result.value.data.map {
                                        // Every loaded type starts unselected; the edit path marks
                                        // the saved ones afterwards.
                                        Pair(
                                            it,
                                            false
                                        )
                                    }
                                )
                            )
                        )
                    }
                }

                // The pair's first slot holds the chosen option and starts as null; the second
                // holds the full list.
                val remindOptionsDeferred = viewModelScope.async {
                    when (val result = carServiceRepository.fetchRemindOptions()) {
                        is DataResult.Error -> alertUseCase.customAlert(
                            AlertModel(message = result.errorBody.errorMessage ?: "دریافت اطلاعات با خطا مواجه شد.")
                        )
                        is DataResult.Success -> uiState.emit(
                            uiState.value.copy(
                                remindOptions = UiState.Success(Pair(null, result.value.data))
                            )
                        )
                    }
                }
                // Service types and remind options must be loaded before the saved selections are applied.
                shTypeDeferred.await()
                remindOptionsDeferred.await()

                // On error only a generic alert is shown and currentService stays Loading.
                when (val result =
                    carServiceRepository.fetchService(serviceId.toInt())
                ) {
                    is DataResult.Error -> alertUseCase.customAlert(
                        AlertModel(message = "Error", type = AlertType.Error)
                    )
                    is DataResult.Success -> {
                        // Selection uses contains, so saved types are matched to loaded ones by
                        // equality. Example: loaded [A, B, C] and saved [B] give [(A,false),
                        // (B,true), (C,false)]. If the types failed to load, new is null and the
                        // selection list is left unchanged.
                        val st = result.value.data.selectedServices
                        val new =
                            uiState.value.serviceTypes.value?.map { Pair(it, st.contains(it)) }
                        // Emitted here, before the service and its reminder option: setRemindOption
                        // emits a copy of the state as it then is, which would drop a later selection.
                            new?.let {
                                uiState.emit(
                                    uiState.value.copy(serviceTypesWithSelection = UiState.Success(it))
                                )
                            }


                        // Requires a license on the loaded service (the !!); carInfo.first becomes
                        // a Car built from that license alone.
                        uiState.emit(
                            uiState.value.copy(
                                carInfo = uiState.value.carInfo.copy(
                                    first = Car(
                                        license = result.value.data.license!!
                                    )
                                ),
                                currentService = UiState.Success(result.value.data)
                            )
                        )
                        // The saved reminder id is matched against the loaded options after
                        // toInt(), once currentService holds the service (setRemindOption reads it).
                        // If no option has that id, no reminder option is selected.
                        result.value.data.reminderOptionId?.let { opId ->
                            uiState.value.remindOptions.value?.second?.find { it.id == opId.toInt() }
                                ?.let {
                                    // Runs only when both the reminder id and a matching loaded
                                    // option exist.
                                    setRemindOption(it)
                                }
                        }
                    }
                }
            }
        } else
            viewModelScope.launch {
                // Add mode: the same two loads, without a Loading marker and without fetching a
                // service, so currentService keeps its initial value.
                val shTypeDeferred = viewModelScope.async {
                    when (val result =
                        carServiceRepository.fetchServiceTypes()) {
                        is DataResult.Error -> alertUseCase.customAlert(
                            AlertModel(message = result.errorBody.errorMessage ?: "دریافت اطلاعات با خطا مواجه شد.")
                        )
                        is DataResult.Success -> uiState.emit(
                            uiState.value.copy(
                                serviceTypes = UiState.Success(
                                    result.value.data
                                ),
                                serviceTypesWithSelection = UiState.Success(
                                    result.value.data.map {
                                        Pair(
                                            it,
                                            false
                                        )
                                    }
                                )
                            )
                        )
                    }
                }

                val remindOptionsDeferred = viewModelScope.async {
                    when (val result = carServiceRepository.fetchRemindOptions()) {
                        is DataResult.Error -> alertUseCase.customAlert(
                            AlertModel(message = result.errorBody.errorMessage ?: "دریافت اطلاعات با خطا مواجه شد.")
                        )
                        is DataResult.Success -> uiState.emit(
                            uiState.value.copy(
                                remindOptions = UiState.Success(Pair(null, result.value.data))
                            )
                        )
                    }
                }
                // The awaits only wait for both jobs; their outcomes are already written to the
                // state or shown as alerts.
                shTypeDeferred.await()
                remindOptionsDeferred.await()
            }

    }

    /**
     * Validates in order license, service date and selected types; the first failure shows an
     * error alert and returns without a network call.
     */
    suspend fun registerService() {
        // The cast to a nullable CarServiceModel makes a missing service read as a null license,
        // so that case stops at this first check.
        if ((uiState.value.currentService.value as CarServiceModel?)?.license == null) {
            alertUseCase.customAlert(
                AlertModel(
                    message = "شماره پلاک تعیین نشده\u200cاست.",
                    type = AlertType.Error
                )
            )
            return
        }
        if ((uiState.value.currentService.value as CarServiceModel?)?.servicedAt == null) {
            alertUseCase.customAlert(
                AlertModel(
                    message = "تاریخ سرویس تعیین نشده\u200cاست.",
                    type = AlertType.Error
                )
            )
            return
        }
        // Both earlier checks returned when the value was null, so !! holds here; isNullOrEmpty
        // rejects both a null and an empty selection.
        if (uiState.value.currentService.value!!.selectedServices.isNullOrEmpty()) {
            alertUseCase.customAlert(
                AlertModel(
                    message = "نوع سرویس تعیین نشده\u200cاست!",
                    type = AlertType.Error
                )
            )
            return
        }
        // Posts the whole current service as held in the state.
        when (val result = carServiceRepository.postNewService(
            uiState.value.currentService.value!!
        )) {
            is DataResult.Error -> {
                // A cancelled request ends silently, with no alert and no state change.
                if (result.errorBody.isCancellationException) return
                alertUseCase.customAlert(
                    AlertModel(
                        message = result.errorBody.message
                            ?: result.errorBody.errorMessage
                            ?: "ثبت سرویس با خطا مواجه شد.",
                        type = AlertType.Error
                    )
                )
            }

            is DataResult.Success -> {
                // isServiceSaved is set before the success alert.
                uiState.emit(uiState.value.copy(isServiceSaved = true))
                alertUseCase.customAlert(
                    AlertModel(
                        message = "ثبت سرویس با موفقیت انجام شد.",
                        type = AlertType.Success
                    )
                )
            }
        }
    }

    /**
     * Requires currentService and remindOptions to both hold Success values, otherwise a !! fails.
     * Selection is matched by id, so for options with ids 1, 2 and 3 and an option with id 2, the
     * flags become false, true, false and the pair's first slot is that option.
     */
    fun setRemindOption(
        option: RemindOption,
    ) {
        val newState = uiState.value.copy(
            currentService = UiState.Success(
                uiState.value.currentService.value!!.copy(
                    reminderOptionId = option.id
                ),
            ),
            remindOptions = UiState.Success(
                Pair(
                    option,
                    uiState.value.remindOptions.value!!.second.map { item ->
                        item.copy(
                            selected = item.id == option.id
                        )
                    }
                )
            )
        )
        // The state was built from the value at call time, so any change emitted between building
        // and this emit is replaced by newState.
        viewModelScope.launch {
            uiState.emit(newState)
        }
    }


    /**
     * Each toggle flips its flag from the value read at call time and emits the copy from a
     * viewModelScope coroutine; the four toggles below differ only in which sheet flag they flip.
     */
    fun toggleCalenderSheetVisible() {
        val newState = uiState.value.copy(
            isCalendarSheetVisible = !uiState.value.isCalendarSheetVisible
        )
        viewModelScope.launch {
            uiState.emit(newState)
        }
    }

    fun toggleCarSelectionSheetVisible() {
        val newUiState = uiState.value.copy(
            isCarSelectionSheetVisible = !uiState.value.isCarSelectionSheetVisible
        )
        viewModelScope.launch {
            uiState.emit(newUiState)
        }
    }

    fun toggleRemindSheetVisibility() {
        val newState = uiState.value.copy(
            isRemindServiceSheetVisible = !uiState.value.isRemindServiceSheetVisible
        )
        viewModelScope.launch {
            uiState.emit(newState)
        }
    }

    fun toggleServiceTypeSelectionSheet() {
        val newState = uiState.value.copy(
            isServiceTypesSheetVisible = !uiState.value.isServiceTypesSheetVisible
        )
        viewModelScope.launch {
            uiState.emit(newState)
        }
    }

    /**
     * Requires the "id" entry and a Success currentService (both !!). It sends the current service
     * with no field checks, unlike registerService.
     */
    suspend fun updateService() {
        val serviceId = savedStateHandle.get<String>("id")?.toInt()!!
        when (val result = carServiceRepository.updateService(
            serviceId = serviceId,
            carServiceModel = uiState.value.currentService.value!!
        )) {
            is DataResult.Error -> {
                // Cancellation is handled as in registerService: no alert and no state change.
                if (result.errorBody.isCancellationException) return
                alertUseCase.customAlert(
                    AlertModel(
                        message = result.errorBody.message
                            ?: result.errorBody.errorMessage
                            ?: "ثبت سرویس با خطا مواجه شد.",
                        type = AlertType.Error
                    )
                )

            }

            is DataResult.Success -> {
                // On success it shows the same flag and message as a new registration.
                uiState.emit(uiState.value.copy(isServiceSaved = true))
                alertUseCase.customAlert(
                    AlertModel(
                        message = "ثبت سرویس با موفقیت انجام شد.",
                        type = AlertType.Success
                    )
                )
            }
        }
    }
}
