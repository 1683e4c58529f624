/*
 * Backs the car profile detail screen, where the user picks a service type, fills in that type's
 * form and then adds, updates or deletes a service record. Navigation arguments are read once from
 * the saved state and used for the first fetch. The fetch result is turned into a State holding
 * one form per service type, keyed by type. Each UI Event runs in its own coroutine and changes
 * that State through MutableStateFlow.update. After any form change, updateIsButtonEnable works
 * out again whether the submit button is enabled. One-off effects such as messages and navigating
 * up go out through an unbounded Channel.
 */
package ir.dorbenor.carProfile.presentation.viewmodel.carProfileDetail

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ir.dorbenor.calendar.domain.CalendarUseCase
import ir.dorbenor.carProfile.domain.usecase.DeleteServiceUseCase
import ir.dorbenor.carProfile.domain.usecase.FetchCarProfileDetailUseCase
import ir.dorbenor.carProfile.domain.usecase.PostNewServiceUseCase
import ir.dorbenor.carProfile.domain.usecase.UpdateServiceUseCase
import ir.dorbenor.carProfile.presentation.model.carProfileDetail.FormItemSheetContentUiModel
import ir.dorbenor.carProfile.presentation.model.carProfileDetail.NewServiceBody
import ir.dorbenor.carProfile.presentation.model.carProfileDetail.ServiceFormItemUiModel
import ir.dorbenor.carProfile.presentation.model.carProfileDetail.ServiceFormSheetItemUiModel
import ir.dorbenor.carProfile.presentation.model.carProfileDetail.ServiceTypeItemUiModel
import ir.dorbenor.carProfile.presentation.viewmodel.carProfileDetail.CarProfileDetailContract.Effect
import ir.dorbenor.carProfile.presentation.viewmodel.carProfileDetail.CarProfileDetailContract.Event
import ir.dorbenor.carProfile.presentation.viewmodel.carProfileDetail.CarProfileDetailContract.State
import ir.dorbenor.carService.domain.useCase.DateFormatterUseCase
import ir.dorbenor.core.compose.UnidirectionalViewModel
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toImmutableMap
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Collaborators come in through the constructor. Navigation arguments are read from
 * savedStateHandle when the instance is built and are not read again.
 */
class CarProfileDetailViewModel(
    private val fetchCarProfileDetailUseCase: FetchCarProfileDetailUseCase,
    private val postNewServiceUseCase: PostNewServiceUseCase,
    private val updateServiceUseCase: UpdateServiceUseCase,
    private val deleteServiceUseCase: DeleteServiceUseCase,
    private val calendarUseCase: CalendarUseCase,
    private val dateFormatter: DateFormatterUseCase,
    savedStateHandle: SavedStateHandle
) : ViewModel(), UnidirectionalViewModel {

    /**
     * The single source of truth for the screen. Helpers below often read _mutableState.value and
     * then call update, so each step sees the result of the step before it within the same
     * coroutine.
     */
    private val _mutableState = MutableStateFlow(State.EMPTY)

    /**
     * Each access returns a read-only view of the same flow, so callers cannot write to it.
     */
    val state: StateFlow<State>
        get() = _mutableState.asStateFlow()

    /**
     * With unlimited capacity, send never waits for buffer space. Effects are queued until the UI
     * collects them, and each effect reaches one receiver.
     */
    val effectChannel: Channel<Effect> = Channel(capacity = Channel.UNLIMITED)

    /**
     * Arguments arrive as strings, and non-numeric text becomes null. For example, "12" gives 12
     * and "abc" gives null. This serviceId is passed to the fetch as itemId, while update and
     * delete use the serviceId of the selected service type.
     */
    private val carId = savedStateHandle.get<String>("carId")?.toIntOrNull()
    private val serviceId = savedStateHandle.get<String>("serviceId")?.toIntOrNull()
    /**
     * Used after the fetch to pick the first selected service type, matched against each header
     * item's type.
     */
    private val serviceType = savedStateHandle.get<String>("serviceType")
    /**
     * Sent to the fetch as kind, and checked again after a successful save to decide between
     * navigating up and refreshing.
     */
    private val source = savedStateHandle.get<String>("source")


    /**
     * The first load starts with the loading flag set. Event.FetchInitialData repeats the same
     * call, for example as a retry after an error.
     */
    init {
        viewModelScope.launch {
            fetchCarProfileDetail(true)
        }
    }

    private fun updateLoading(value: Boolean) {
        _mutableState.update { oldState ->
            oldState.copy(loading = value)
        }
    }

    private fun updateError(value: Boolean) {
        _mutableState.update { oldState ->
            oldState.copy(error = value)
        }
    }

    /**
     * Only Event instances are accepted: any other non-null object makes the cast throw, and so
     * does null, because Event is non-nullable. Every event is handled in a new viewModelScope
     * coroutine, so this call returns at once.
     */
    override fun event(obj: Any?) {
        val event = obj as Event
        viewModelScope.launch {
            when(event) {
                is Event.OnServiceTypeItemPress -> {
                    // Both the selected type and the isSelected flags in the list change in one
                    // atomic update, so the two cannot disagree. Each type keeps its own form in
                    // forms, so switching types keeps what was typed in the others.
                    _mutableState.update { oldState ->
                        val newSelectedServiceType = event.item
                        oldState.copy(
                            selectedServiceType = newSelectedServiceType,
                            serviceTypes = prepareServiceTypes(
                                items = oldState.serviceTypes,
                                selectedServiceType = newSelectedServiceType
                            )
                        )
                    }
                    updateIsButtonEnable()
                }
                is Event.OnFormItemPress -> {
                    // Only marks which form item is active. Later sheet picks and calendar days
                    // write into this item's key.
                    updateSelectedFormItem(event.item)
                }
                is Event.OnFormSheetItemPress -> {
                    val item = event.item
                    // Rebuilds the active item so that, in its sheet content, only the entry whose
                    // id matches the pressed item is selected. The picked title then becomes the
                    // form value, and altValue and errorMessage are cleared.
                    _mutableState.update { oldState ->
                        val newSelectedItem = oldState.selectedFormItem?.let { selected -> ServiceFormItemUiModel(
                            selected.key, selected.title, selected.iconUrl, selected.placeHolder, selected.trailing, selected.target,
                            selected.sheetContent?.let { sheet -> FormItemSheetContentUiModel(
                                sheet.title,
                                sheet.items.map { formSheetItem ->
                                    ServiceFormSheetItemUiModel(
                                        formSheetItem.id, formSheetItem.title, (formSheetItem.id == item.id)
                                    )
                                }.toImmutableList()
                            ) },
                            selected.isMultiLine, selected.focusRequester, selected.maxLength
                        ) }
                        oldState.copy(selectedFormItem = newSelectedItem)
                    }
                    updateValueOfSelectedFormItem(
                        newValue = item.title
                    )
                    updateIsButtonEnable()
                }
                is Event.OnCalendarDaySelected -> {
                    // If the day has no Persian short date, nothing is written, but the button
                    // state is still worked out again. The Gregorian text, formatted by the shared
                    // simpleDateFormat, is kept as altValue next to the displayed Persian date.
                    val day = event.date
                    day.persianVeryShortDate?.let { persianDate ->
                        val gregorianDate = day.formattedGregorianDate?.let { dateFormatter.simpleDateFormat.format(it) }
                        updateValueOfSelectedFormItem(
                            newValue = persianDate,
                            altValue = gregorianDate
                        )
                    }
                    updateIsButtonEnable()
                }
                is Event.OnFormItemValueChanged -> {
                    val formItem = event.item
                    val newValue = event.value

                    // If the edited item is not the active one, it becomes active first, because
                    // updateValueOfSelectedFormItem writes to the active item's key.
                    val oldSelectedFormItem = _mutableState.value.selectedFormItem
                    if (oldSelectedFormItem?.key != formItem.key) {
                        updateSelectedFormItem(formItem)
                    }

                    val selectedServiceType = _mutableState.value.selectedServiceType
                    val oldForm = selectedServiceType?.type?.let { type ->
                        _mutableState.value.forms[type]?.items
                    }
                    // Cross-checks the two kilometer fields of the current form. Example:
                    // CHANGE_KILOMETER holds 15000 and the user types CURRENT_KILOMETER 12000;
                    // since 15000 > 12000, the error "CurrentKilometer" is stored. Typing 16000
                    // instead gives no error and clears the old error on CHANGE_KILOMETER. If
                    // either value is not a whole number, no error is set.
                    val errorMessage = when(formItem.key) {
                        "CURRENT_KILOMETER" -> {
                            val changeKilometer = oldForm?.get("CHANGE_KILOMETER")?.value?.toIntOrNull()
                            val currentKilometer = newValue.toIntOrNull()
                            if (changeKilometer != null && currentKilometer != null) {
                                if (changeKilometer > currentKilometer) {
                                    "CurrentKilometer"
                                } else {
                                    resetFormItemErrorMessage(key = "CHANGE_KILOMETER")
                                    null
                                }
                            } else null
                        }
                        "CHANGE_KILOMETER" -> {
                            val currentKilometer = oldForm?.get("CURRENT_KILOMETER")?.value?.toIntOrNull()
                            val changeKilometer = newValue.toIntOrNull()
                            if (currentKilometer != null && changeKilometer != null) {
                                if (changeKilometer > currentKilometer) {
                                    "ChangeKilometer"
                                } else {
                                    resetFormItemErrorMessage(key = "CURRENT_KILOMETER")
                                    null
                                }
                            } else null
                        }
                        else -> null
                    }
                    // Writes the value and the computed error (or null) to the active item. This
                    // drops any altValue the item had.
                    updateValueOfSelectedFormItem(
                        newValue = newValue,
                        errorMessage = errorMessage
                    )
                    // Run last, so it reads the forms as they stand after the write above.
                    updateIsButtonEnable()
                }
                is Event.OnRegisterChangesPress -> {
                    // A selected type that already carries a serviceId is sent as an update, and
                    // one without it is posted as a new service.
                    val serviceTypeItem = _mutableState.value.selectedServiceType
                    val serviceId = serviceTypeItem?.serviceId

                    viewModelScope.launch {
                        if (serviceId != null) {
                            updateService(serviceId)
                        } else {
                            postNewService()
                        }
                    }
                }
                is Event.OnDeletePress -> {
                    viewModelScope.launch {
                        // Deleting uses the selected service type's id, as an update does (the
                        // links from the car profile carry no serviceId argument). Without it,
                        // nothing happens, and a failed delete shows nothing.
                        val id = _mutableState.value.selectedServiceType?.serviceId ?: return@launch
                        val result = deleteServiceUseCase(id)
                        result.onSuccess {
                            handleSuccessCRUDOperation()
                        }
                    }
                }
                is Event.FetchInitialData -> {
                    viewModelScope.launch {
                        fetchCarProfileDetail(true)
                    }
                }
                // Event.OnNavigateUp is an object, so it is matched by equality rather than by is.
                Event.OnNavigateUp -> {
                    effectChannel.send(Effect.NavigateUp)
                }
            }
        }
    }

    /**
     * The error flag is cleared before the request, and the loading flag is set only when
     * showLoading is true. A refresh after saving passes false, so the content stays on screen.
     */
    private suspend fun fetchCarProfileDetail(showLoading: Boolean) {
        updateError(false)
        updateLoading(showLoading)

        val result = fetchCarProfileDetailUseCase(
            carId = carId,
            kind = source,
            itemId = serviceId
        )
        // Prefers the service type named by the navigation argument and falls back to the first
        // header item. If the header is empty, the selection stays null. A successful fetch
        // rebuilds every form from server data, so any unsaved edits are replaced.
        result.onSuccess { carProfile ->
            val initialSelectedServiceType = carProfile.header.items.firstOrNull { serviceTypeItem ->
                serviceTypeItem.type == serviceType
            } ?: carProfile.header.items.firstOrNull()
            _mutableState.update { oldState ->
                oldState.copy(
                    loading = false,
                    carProfileDetail = carProfile,
                    selectedServiceType = initialSelectedServiceType,
                    serviceTypes = prepareServiceTypes(
                        items = carProfile.header.items,
                        selectedServiceType = initialSelectedServiceType
                    ),
                    forms = carProfile.header.items.associate { serviceTypeItem ->
                        serviceTypeItem.type to ServiceFormState(
                            serviceTypeItem.formItems.associate { serviceFormItem ->
                                val key = serviceFormItem.key
                                // Items whose key contains "DATE" get a date as their initial
                                // value. Example: an empty stored value, or text simpleDateFormat
                                // cannot parse, starts the field at today's Persian short date,
                                // with today's Gregorian text as altValue. All other items keep
                                // their stored value, with null becoming "".
                                val value = if (key.contains("DATE")) {
                                    val today = calendarUseCase.getToday()
                                    // An unparsable stored date falls back to today below
                                    val initialDate = serviceFormItem.value.takeUnless { it.isNullOrEmpty() }?.let { value ->
                                        val parsedDate = try {
                                            dateFormatter.simpleDateFormat.parse(value)
                                        } catch (_: Exception) {
                                            null
                                        }
                                        parsedDate?.let { date ->
                                            calendarUseCase.convertGregorianToCalendarDay(date.time)
                                        }
                                    } ?: today

                                    // If the chosen day has no Persian short text, today is tried
                                    // instead. If today has none either, the field starts empty
                                    // and has no altValue.
                                    val dateText = initialDate?.persianVeryShortDate
                                    if (initialDate != null && dateText != null) {
                                        val gregorianDate = initialDate.formattedGregorianDate?.let { dateFormatter.simpleDateFormat.format(it) }
                                        ServiceFormItemState(
                                            dateText,
                                            null,
                                            gregorianDate
                                        )
                                    } else {
                                        val gregorianDate  = today.formattedGregorianDate?.let { dateFormatter.simpleDateFormat.format(it) }
                                        today.persianVeryShortDate?.let {
                                            ServiceFormItemState(
                                                it,
                                                null,
                                                gregorianDate
                                            )
                                        } ?: run {
                                            ServiceFormItemState("", null, null)
                                        }
                                    }
                                } else {
                                    ServiceFormItemState(serviceFormItem.value ?: "", null, null)
                                }
                                key to value
                            }.toMutableMap().toImmutableMap()
                        )
                    }.toImmutableMap()
                )
            }
        }
        // Clears loading and shows the error's message, when it has one. The existing
        // carProfileDetail and forms in State are kept.
        result.onFailure { error ->
            updateError(true)
            updateLoading(false)
            error.message?.let { message -> showMessage(message) }
        }
    }

    /**
     * Without a valid body, the method returns before the button loading flag is set, so nothing
     * visible happens.
     */
    private suspend fun postNewService() {
        val body = createNewServiceBody() ?: return

        updateButtonLoading(true)
        // On success, the returned string is shown as a message before the post-save handling
        // runs. On failure, the button spinner is cleared so the user can try again.
        postNewServiceUseCase(carId = carId, item = body).also { result ->
            result.onSuccess { message ->
                showMessage(message)
                handleSuccessCRUDOperation()
            }
            result.onFailure { error ->
                updateButtonLoading(false)
                error.message?.let { message -> showMessage(message) }
            }
        }
    }

    /**
     * Works the same way as postNewService, but sends the body to the update use case with the id
     * of the selected service type.
     */
    private suspend fun updateService(serviceId: Int) {
        val body = createNewServiceBody() ?: return

        updateButtonLoading(true)

        updateServiceUseCase(serviceId, body).also { result ->
            result.onSuccess { message ->
                showMessage(message)
                handleSuccessCRUDOperation()
            }
            result.onFailure { error ->
                updateButtonLoading(false)
                error.message?.let { message -> showMessage(message) }
            }
        }
    }

    /**
     * Builds the request from the selected type's form state by reading fixed keys. If a key is
     * missing, that field is null. CHANGE_KILOMETER is preferred, and SERVICE_CHANGE_KILOMETER is
     * used only when it is absent. Null is returned when there is no selected type, when its type
     * has no form, or when the date entry is missing or yields no id, so the body cannot be built
     * without a date.
     */
    fun createNewServiceBody(): NewServiceBody? {
        val selectedServiceType = _mutableState.value.selectedServiceType ?: return null
        val forms = _mutableState.value.forms
        val serviceForm = forms[selectedServiceType.type] ?: return null
        val items = serviceForm.items
        val serviceType = selectedServiceType.type
        val serviceTypeTitle = selectedServiceType.title.text
        val batteryModel = items["BATTERY_MODEL"]?.value
        val dateKey = selectedServiceType.formItems.firstOrNull { it.key.contains("DATE") }?.key
        val serviceDate = items[dateKey]?.id ?: return null
        val serviceCost = items["SERVICE_COST"]?.value
        val currentKilometer = items["CURRENT_KILOMETER"]?.value
        val changeKilometer = items["CHANGE_KILOMETER"]?.value ?: items["SERVICE_CHANGE_KILOMETER"]?.value
        val description = items["DESCRIPTION"]?.value

        return NewServiceBody(
            serviceType,
            serviceTypeTitle,
            batteryModel,
            serviceDate,
            serviceCost,
            currentKilometer,
            changeKilometer,
            description
        )
    }

    /**
     * Enables the button when every form item of the selected type, apart from DESCRIPTION and
     * SERVICE_COST, has a non-empty value and no item carries an error message. Example: one
     * kilometer field showing "CurrentKilometer" keeps the button disabled even if every field is
     * filled in. With no selected type or form, the flag is left unchanged.
     */
    private fun updateIsButtonEnable() {
        val selectedServiceType = _mutableState.value.selectedServiceType ?: return
        val forms = _mutableState.value.forms
        val serviceForm = forms[selectedServiceType.type] ?: return
        val items = serviceForm.items

        val isReadyForSubmit = selectedServiceType.formItems
            .filterNot { it.key == "DESCRIPTION" }
            .filterNot { it.key == "SERVICE_COST"  }
            .all { items[it.key]?.value.isNullOrEmpty().not() }

        val hasNoError = items.isEmpty() || items.values.any { it.errorMessage != null }.not()

        _mutableState.update { oldState ->
            oldState.copy(isButtonEnable = isReadyForSubmit && hasNoError)
        }
    }

    private fun updateSelectedFormItem(formItem: ServiceFormItemUiModel) {
        _mutableState.update { oldState ->
            oldState.copy(
                selectedFormItem = formItem
            )
        }
    }

    /**
     * Replaces the whole entry for one key in the selected type's form with new value, error and
     * altValue. The key defaults to the active form item's key. With no selected type or key, the
     * forms are copied unchanged. Forms of other types are never touched.
     */
    private fun updateValueOfSelectedFormItem(
        newValue: String?,
        errorMessage: String? = null,
        altValue: String? = null,
        key: String? = null
    ) {
        val selectedServiceType = _mutableState.value.selectedServiceType
        val selectedFormType = selectedServiceType?.type
        val selectedFormItemKey = key ?: _mutableState.value.selectedFormItem?.key
        val updatedForms = _mutableState.value.forms.mapValues { (type, formState) ->
            if (type == selectedFormType && selectedFormItemKey != null) {
                ServiceFormState(
                    formState.items.toMutableMap().apply {
                        put(
                            key = selectedFormItemKey,
                            value = ServiceFormItemState(
                                newValue,
                                errorMessage,
                                altValue
                            )
                        )
                    }.toImmutableMap()
                )
            } else {
                formState
            }
        }.toImmutableMap()
        _mutableState.update { oldState ->
            oldState.copy(forms = updatedForms)
        }
    }

    /**
     * The flag is set inside a separately launched coroutine, so it may take effect after the code
     * that called this has moved on.
     */
    private fun updateButtonLoading(value: Boolean) {
        viewModelScope.launch {
            _mutableState.update { oldState ->
                oldState.copy(
                    buttonLoading = value
                )
            }
        }
    }

    /**
     * A source that equals "CarService", ignoring case (for example "CARSERVICE"), sends the user
     * back. Any other source, or no source, refetches without the loading flag, so the list shows
     * the saved service.
     */
    private suspend fun handleSuccessCRUDOperation() {
        updateButtonLoading(false)
        val source = source?.lowercase()
        val carService = "CarService".lowercase()
        if (source == carService) {
            effectChannel.send(Effect.NavigateUp)
        } else {
            viewModelScope.launch {
                fetchCarProfileDetail(false)
            }
        }
    }

    /**
     * Clears the error on the other kilometer field by rewriting its current value with a null
     * error. This also drops that entry's altValue. If there is no selected form, or the key is
     * not in it, nothing is done.
     */
    private fun resetFormItemErrorMessage(key: String?) {
        val selectedServiceType = _mutableState.value.selectedServiceType
        val oldForm = selectedServiceType?.type?.let { type ->
            _mutableState.value.forms[type]?.items
        } ?: return
        val changeKilometerItem = oldForm[key] ?: return
        updateValueOfSelectedFormItem(
            key = key,
            newValue = changeKilometerItem.value
        )
    }

    /**
     * Sending happens in its own coroutine, so non-suspending callers can use it.
     */
    private fun showMessage(msg: String) {
        viewModelScope.launch {
            effectChannel.send(Effect.ShowMessage(msg))
        }
    }

    companion object {
        /**
         * Makes a copy of each service type item in which isSelected is true only where its type
         * equals the selected one's type. The other fields are passed through unchanged, and the
         * order of the list is kept.
         */
        private fun prepareServiceTypes(
            items: ImmutableList<ServiceTypeItemUiModel>,
            selectedServiceType: ServiceTypeItemUiModel?
        ): ImmutableList<ServiceTypeItemUiModel> {
            return items.map { serviceTypeItem ->
                val isSelected = (serviceTypeItem.type == selectedServiceType?.type)
                ServiceTypeItemUiModel(
                    serviceTypeItem.serviceId,
                    serviceTypeItem.type,
                    isSelected,
                    serviceTypeItem.title,
                    serviceTypeItem.backgroundColor,
                    serviceTypeItem.iconUrl,
                    serviceTypeItem.defaultBorderColor,
                    serviceTypeItem.selectedBorderColor,
                    serviceTypeItem.statusBar,
                    serviceTypeItem.formItems
                )
            }.toImmutableList()
        }
    }

}
