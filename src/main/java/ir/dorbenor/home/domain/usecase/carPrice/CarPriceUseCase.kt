/*
 * Keeps the car-price screen's whole state in one StateFlow and changes it in response to the
 * user's car, price-inquiry results, server constants and picker input. From construction it
 * follows the car repository's car stream. Each car writes its info into the state, may trigger a
 * price inquiry, and then seeds the edit form. Each picker (model, build year, type, color,
 * colored piece, changed piece) holds its own list state inside PickerSheetData, while the chosen
 * values live in CarPriceFormModel. Most edits go through updateEditCarPriceSheetData, which
 * rebuilds the state from current values. Submitting the form or a reminder sends an updated Car
 * and, on success, refetches cars and constants.
 */
package ir.dorbenor.home.domain.usecase.carPrice

import ir.dorbenor.core.data.datasource.DataExceptionMapper
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.domain.UiState
import ir.dorbenor.core.domain.entity.car.Car
import ir.dorbenor.core.domain.repository.CarRepository
import ir.dorbenor.core.domain.usecase.ShowAlertUseCase
import ir.dorbenor.home.domain.entity.carPrice.carBrand.CarPriceBrandSearchResponseItem
import ir.dorbenor.home.domain.entity.carPrice.constant.CarPriceConstantResponse
import ir.dorbenor.home.domain.entity.carPrice.constant.ReminderOptionPair
import ir.dorbenor.home.domain.entity.carPrice.priceInquiry.CarPriceInquiryUiModel
import ir.dorbenor.home.domain.entity.carPrice.reminder.CarPriceReminderBody
import ir.dorbenor.home.domain.entity.carPrice.state.CarPriceData
import ir.dorbenor.home.domain.entity.carPrice.state.CarPriceFormModel
import ir.dorbenor.home.domain.entity.carPrice.state.CarPriceItemModel
import ir.dorbenor.home.domain.entity.carPrice.state.CarPriceState
import ir.dorbenor.home.domain.entity.carPrice.state.EditCarPriceSheetData
import ir.dorbenor.home.domain.entity.carPrice.state.PickerSheetData
import ir.dorbenor.home.domain.entity.carPrice.state.PickerType
import ir.dorbenor.home.domain.entity.carPrice.state.PickerType.CarChangedPiece
import ir.dorbenor.home.domain.entity.carPrice.state.PickerType.CarColor
import ir.dorbenor.home.domain.entity.carPrice.state.PickerType.CarColoredPiece
import ir.dorbenor.home.domain.entity.carPrice.state.PickerType.CarModel
import ir.dorbenor.home.domain.entity.carPrice.state.PickerType.CarType
import ir.dorbenor.home.domain.entity.carPrice.state.PickerType.CarYear
import ir.dorbenor.home.domain.entity.carPrice.state.ReminderSheetData
import ir.dorbenor.home.domain.repository.CarPriceRepository
import ir.dorbenor.home.domain.usecase.carPrice.util.CarPriceUtilFun

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Every write reads _carPriceFlow.value, copies it and emits the copy. The default arguments of
 * the private update helpers are therefore read when each call starts, and a write landing between
 * that read and the emit is replaced by the copy.
 */
class CarPriceUseCase(
    private val carPriceRepository: CarPriceRepository,
    private val carRepository: CarRepository,
    private val showAlertUseCase: ShowAlertUseCase,
    private val dataExceptionMapper: DataExceptionMapper,
    private val coroutineScope: CoroutineScope,
) {
    /**
     * Single source of truth for the screen; starts at CarPriceState.EMPTY and returns to it on
     * onLicenseChanged.
     */
    private val _carPriceFlow = MutableStateFlow(CarPriceState.EMPTY)
    // The cars' handling and a saved reminder's result write the state from different threads;
    // each runs whole, so neither writes back an older copy over the other's.
    private val stateMutex = Mutex()
    /**
     * Read-only view for observers; only this class's methods emit new states.
     */
    val carPriceFlow: StateFlow<CarPriceState>
        get() = _carPriceFlow.asStateFlow()

    /**
     * Collection starts as soon as the object is built, so coroutineScope must already be able to
     * run coroutines; the collection runs until that scope is cancelled.
     */
    init {
        collectCarsInfo()
    }

    /**
     * On success the inquiry is stored first and only then is the form built, because
     * initCarPriceSheetForm reads priceInquiryInfo from the state by default. On failure the
     * previous inquiry is cleared to null, an alert is shown, and the form is left as it was.
     */
    private suspend fun carPriceInquiry(license: String?, body: CarPriceReminderBody) {
        val response = carPriceRepository.fetchCarPriceInquiry(body)
        response.onSuccess {
            val priceInquiryInfo = it.asDomain()
            updateCarPriceData(priceInquiryInfo = priceInquiryInfo)
            initCarPriceSheetForm(license = license)
        }
        response.onFailure {
            updateCarPriceData(priceInquiryInfo = null)
            showAlertUseCase.apiErrorAlert(it)
        }
    }

    /**
     * Returns true when any one group passes: type, buildYear and color all have both id and
     * label; or the national code is exactly 10 characters; or the VIN is exactly 17. An empty
     * national code also passes unless the stored car's nationalCode is itself the empty string.
     * Callers pass the form they are about to store, since the default reads the form already in
     * the state. Example: type and color set, buildYear empty, a 9-character national code from a
     * car that has one, and an empty VIN give false.
     */
    private fun checkIfSubmitButtonEnable(form: CarPriceFormModel = _carPriceFlow.value.editCarPriceSheetData.carPriceSheetFormInfo): Boolean {
        val type = form.type.id != null && form.type.label != null
        val model = form.buildYear.id != null && form.buildYear.label != null
        val color = form.color.id != null && form.color.label != null
        val nationalCode =
            (form.nationalCode.length == 10) || (form.nationalCode.isEmpty() && form.nationalCode != (_carPriceFlow.value.carPriceData.carInfo.value as Car?)?.nationalCode)
        val vin = form.vinNumber.length == 17
        // compared against the stored car's VIN; the result does not take part in the return value
        form.vinNumber == (_carPriceFlow.value.carPriceData.carInfo.value as Car?)?.vin
        return (type && model && color) || nationalCode || vin
    }

    /**
     * stateIn starts with null and filterNotNull drops it, so only real emissions reach
     * handleCarsInfo. collectLatest cancels an unfinished handler when a newer value arrives,
     * including one still waiting on the price inquiry; withLock releases the mutex on that
     * cancellation.
     */
    private fun collectCarsInfo() {
        coroutineScope.launch {
            carRepository.carsInfoFlow.stateIn(
                coroutineScope,
                SharingStarted.WhileSubscribed(5000),
                null
            ).filterNotNull()
                .collectLatest { carsInfo ->
                    stateMutex.withLock { handleCarsInfo(carsInfo) }
                }
        }
    }

    /**
     * Matches the car's remindEvery against option ids, ignoring case. The elvis binds before the
     * equality, so when the car or its remindEvery is null the option with id DISABLED (any case)
     * is picked. Returns a copy marked selected, or null when the list value is null or nothing
     * matches.
     */
    private fun getCurrentlySelectedReminderItem(reminderOptions: UiState<*>): CarPriceItemModel? {
        return (reminderOptions.value as List<CarPriceItemModel>?)?.find {
            it.id?.uppercase() == _carPriceFlow.value.currentCar?.remindEvery?.uppercase() ?: "DISABLED"
        }?.copy(isSelected = true)
    }

    /**
     * Only the kind of pickerType matters: its own fields are ignored and the stored state for
     * that kind is returned.
     */
    private fun getPickerState(pickerType: PickerType): PickerType {
        return when (pickerType) {
            is CarModel -> _carPriceFlow.value.editCarPriceSheetData.pickerSheetData.modelState
            is CarType -> _carPriceFlow.value.editCarPriceSheetData.pickerSheetData.typeState
            is CarYear -> _carPriceFlow.value.editCarPriceSheetData.pickerSheetData.buildYearState
            is CarColoredPiece -> _carPriceFlow.value.editCarPriceSheetData.pickerSheetData.coloredPieceState
            is CarChangedPiece -> _carPriceFlow.value.editCarPriceSheetData.pickerSheetData.changedPieceState
            is CarColor -> _carPriceFlow.value.editCarPriceSheetData.pickerSheetData.colorState
        }
    }

    /**
     * A null car stores carInfo as Success(null), so fetchCarPriceDataIfNull will not refetch, and
     * the rest of the state is left untouched.
     */
    private suspend fun handleCarsInfo(carsInfo: Pair<Car?, *>) {
        carsInfo.first?.let { car ->
            updateCarPriceData(carInfo = UiState.Success(car))
            // currentCar is set before the inquiry, so a later getCurrentlySelectedReminderItem
            // preselects this car's remindEvery.
            _carPriceFlow.update { it.copy(currentCar = car) }
            val body = CarPriceUtilFun.convertReminderDataToBody(car, car.license)
            // Without a carTypeId no inquiry is sent, and the form is seeded straight from the car
            // with whatever inquiry is already in the state.
            if (body.carTypeId != null) carPriceInquiry(car.license, body)
            else initCarPriceSheetForm(license = car.license)
        } ?: run {
            updateCarPriceData(carInfo = UiState.Success(null))
            return
        }
    }

    /**
     * Builds picker items from the server options, marks the car's current option, and stores both
     * the marked list and the selected item. When the list value is null nothing is written.
     * update is used here rather than emit, so the copy is retried if another write lands in
     * between.
     */
    private fun initializeReminderOptions(reminderOptionsResponse: List<ReminderOptionPair>) {
        val reminderOptions = CarPriceUtilFun.providePickerSheetList(reminderOptionsResponse)
        val currentlySelectedItem = getCurrentlySelectedReminderItem(reminderOptions)
        setSelectedReminderOption(reminderOptions, currentlySelectedItem)?.let { selectedList ->
            _carPriceFlow.update {
                it.copy(
                    reminderSheetData = it.reminderSheetData.copy(
                        selectedItem = currentlySelectedItem,
                        list = UiState.Success(selectedList)
                    )
                )
            }
        }
    }

    /**
     * Does nothing when type is null. The form is updated first so that updatePickerTypeState,
     * whose form default is read when it is called, computes the submit flag from the new
     * selection. The picker's confirm button is then enabled, and a null list or noneItem keeps
     * the stored one.
     */
    suspend fun onPickerItemPress(
        type: PickerType? = null,
        list: UiState<*>? = null,
        noneItem: CarPriceItemModel? = null,
        formItem: CarPriceItemModel?,
    ) {
        type?.let {
            updateEditCarPriceSheetForm(it, formItem)
            updatePickerTypeState(
                type = it,
                list = list,
                isConfirmButtonEnabled = true,
                noneItem = noneItem
            )
        }
    }

    /**
     * Drops everything, including priceConstants and carInfo, so the next
     * fetchPriceConstantsIfNull and fetchCarPriceDataIfNull calls go to the network again.
     */
    private suspend fun resetCarPriceFlow() {
        _carPriceFlow.emit(CarPriceState.EMPTY)
    }

    /**
     * Clears one form field to an empty CarPriceItemModel; the picker's list state is cleared
     * separately by resetPickerItemState.
     */
    private suspend fun resetFormItem(pickerType: PickerType) {
        val form = _carPriceFlow.value.editCarPriceSheetData.carPriceSheetFormInfo
        // The CarModel picker maps to form.model, while the CarType picker maps to form.type.
        // The same mapping is used in updateEditCarPriceSheetForm.
        when (pickerType) {
            is CarModel -> updateEditCarPriceSheetData(
                carPriceSheetFormInfo = form.copy(model = CarPriceItemModel())
            )

            is CarType -> updateEditCarPriceSheetData(
                carPriceSheetFormInfo = form.copy(type = CarPriceItemModel())
            )

            is CarYear -> updateEditCarPriceSheetData(
                carPriceSheetFormInfo = form.copy(buildYear = CarPriceItemModel())
            )

            is CarColoredPiece -> updateEditCarPriceSheetData(
                carPriceSheetFormInfo = form.copy(coloredPiece = CarPriceItemModel())
            )

            is CarChangedPiece -> updateEditCarPriceSheetData(
                carPriceSheetFormInfo = form.copy(changedPiece = CarPriceItemModel())
            )

            is CarColor -> updateEditCarPriceSheetData(
                carPriceSheetFormInfo = form.copy(color = CarPriceItemModel())
            )
        }
    }

    /**
     * Replaces the picker's state with a new instance built from its default arguments, so nothing
     * from the previous list, noneItem, search text or originalList is carried over.
     */
    private suspend fun resetPickerItemState(pickerType: PickerType) {
        val pickerSheetData = _carPriceFlow.value.editCarPriceSheetData.pickerSheetData
        when (pickerType) {
            is CarModel -> updateEditCarPriceSheetData(
                pickerSheetData = pickerSheetData.copy(modelState = CarModel())
            )

            is CarType -> updateEditCarPriceSheetData(
                pickerSheetData = pickerSheetData.copy(typeState = CarType())
            )

            is CarYear -> updateEditCarPriceSheetData(
                pickerSheetData = pickerSheetData.copy(buildYearState = CarYear())
            )

            is CarColoredPiece -> updateEditCarPriceSheetData(
                pickerSheetData = pickerSheetData.copy(coloredPieceState = CarColoredPiece())
            )

            is CarChangedPiece -> updateEditCarPriceSheetData(
                pickerSheetData = pickerSheetData.copy(changedPieceState = CarChangedPiece())
            )

            is CarColor -> updateEditCarPriceSheetData(
                pickerSheetData = pickerSheetData.copy(colorState = CarColor())
            )
        }
    }

    /**
     * Called only inside stateMutex from submitCarPriceReminder's success callback; observers see
     * reminderServerResponse become Success(true).
     */
    private suspend fun setReminderSuccessResponse() {
        val carPriceSuccessData = _carPriceFlow.value.carPriceData.copy(
            reminderServerResponse = DataResult.Success(true),
        )
        val updatedState = _carPriceFlow.value.copy(carPriceData = carPriceSuccessData)
        _carPriceFlow.emit(updatedState)
    }

    /**
     * Copies with isSelected true the option whose id equals selectedItem's id, ignoring case;
     * other items are returned unchanged. A null list value yields null.
     */
    private fun setSelectedReminderOption(
        reminderOptions: UiState<*>,
        selectedItem: CarPriceItemModel?,
    ): List<CarPriceItemModel>? {
        val currentSelectedId = selectedItem?.id?.uppercase()
        return (reminderOptions.value as List<CarPriceItemModel>?)?.map { item ->
            if (item.id?.uppercase() == currentSelectedId) {
                item.copy(isSelected = true)
            } else {
                item
            }
        }
    }

    /**
     * onSucceed holds the mutex only while recording the success. It then refetches cars with
     * hasLoading false, so carInfo is not switched to Loading, and reloads constants to refresh
     * the pickers and reminder options. onFailed only shows the alert.
     */
    private suspend fun submitCarPriceReminder(carId: Int, body: Car) {
        carRepository.updateCar(
            carId = carId,
            updatedCar = body,
            onSucceed = {
                stateMutex.withLock { setReminderSuccessResponse() }
                fetchCarPriceData(hasLoading = false)
                fetchCarPriceConstants()
            },
            onFailed = {
                showAlertUseCase.apiErrorAlert(it)
            }
        )
    }

    /**
     * Each argument defaults to the value in the state when the call begins, so a caller changes
     * only what it names; passing priceInquiryInfo = null explicitly clears it.
     */
    private suspend fun updateCarPriceData(
        carInfo: UiState<Any?> = _carPriceFlow.value.carPriceData.carInfo,
        priceInquiryInfo: CarPriceInquiryUiModel? = _carPriceFlow.value.carPriceData.priceInquiryInfo,
        priceConstants: CarPriceConstantResponse? = _carPriceFlow.value.carPriceData.priceConstants,
    ) {
        updateCarPriceFlow(
            carPriceData = _carPriceFlow.value.carPriceData.copy(
                carInfo = carInfo,
                priceInquiryInfo = priceInquiryInfo,
                priceConstants = priceConstants,
            )
        )
    }

    /**
     * Same default rule one level up. Every state write in this class ends here except
     * resetCarPriceFlow, setReminderSuccessResponse and the three update blocks.
     */
    private suspend fun updateCarPriceFlow(
        carPriceData: CarPriceData = _carPriceFlow.value.carPriceData,
        reminderSheetData: ReminderSheetData = _carPriceFlow.value.reminderSheetData,
        editCarPriceSheetData: EditCarPriceSheetData = _carPriceFlow.value.editCarPriceSheetData,
    ) {
        val updatedState = _carPriceFlow.value.copy(
            carPriceData = carPriceData,
            reminderSheetData = reminderSheetData,
            editCarPriceSheetData = editCarPriceSheetData,
        )
        _carPriceFlow.emit(updatedState)
    }

    /**
     * isSubmitButtonEnable is recomputed only by callers that pass it. Writes that change just the
     * form, such as updateKilometer or updateEditCarPriceSheetForm, keep the old flag.
     */
    private suspend fun updateEditCarPriceSheetData(
        isCarPriceSheetOpen: Boolean = _carPriceFlow.value.editCarPriceSheetData.isCarPriceSheetOpen,
        isSubmitButtonEnable: Boolean = _carPriceFlow.value.editCarPriceSheetData.isSubmitButtonEnable,
        carPriceSheetFormInfo: CarPriceFormModel = _carPriceFlow.value.editCarPriceSheetData.carPriceSheetFormInfo,
        pickerSheetData: PickerSheetData = _carPriceFlow.value.editCarPriceSheetData.pickerSheetData,
    ) {
        updateCarPriceFlow(
            editCarPriceSheetData = _carPriceFlow.value.editCarPriceSheetData.copy(
                isCarPriceSheetOpen = isCarPriceSheetOpen,
                isSubmitButtonEnable = isSubmitButtonEnable,
                carPriceSheetFormInfo = carPriceSheetFormInfo,
                pickerSheetData = pickerSheetData
            )
        )
    }

    /**
     * A null item leaves the form unchanged but still emits a state.
     */
    private suspend fun updateEditCarPriceSheetForm(type: PickerType, item: CarPriceItemModel?) {
        val form = _carPriceFlow.value.editCarPriceSheetData.carPriceSheetFormInfo
        val carPriceSheetFormInfo = if (item == null) form else when (type) {
            is CarModel -> form.copy(model = item)
            is CarType -> form.copy(type = item)
            is CarYear -> form.copy(buildYear = item)
            is CarColoredPiece -> form.copy(coloredPiece = item)
            is CarChangedPiece -> form.copy(changedPiece = item)
            is CarColor -> form.copy(color = item)
        }
        updateEditCarPriceSheetData(
            carPriceSheetFormInfo = carPriceSheetFormInfo
        )
    }

    /**
     * Kilometer takes no part in checkIfSubmitButtonEnable, so the submit flag is not recomputed.
     */
    private suspend fun updateKilometer(kilometer: String) {
        val carPriceSheetFormInfo =
            _carPriceFlow.value.editCarPriceSheetData.carPriceSheetFormInfo.copy(
                kilometer = kilometer
            )
        updateEditCarPriceSheetData(carPriceSheetFormInfo = carPriceSheetFormInfo)
    }

    /**
     * The flag is computed from the new form before it is stored; the value is kept as entered,
     * with no trimming or digit check here.
     */
    private suspend fun updateNationalCodeValue(nationalCode: String) {
        val carPriceSheetFormInfo =
            _carPriceFlow.value.editCarPriceSheetData.carPriceSheetFormInfo.copy(
                nationalCode = nationalCode
            )
        updateEditCarPriceSheetData(
            isSubmitButtonEnable = checkIfSubmitButtonEnable(carPriceSheetFormInfo),
            carPriceSheetFormInfo = carPriceSheetFormInfo
        )
    }

    /**
     * Every null argument keeps the picker's previous value. type defaults to the picker that is
     * currently open. isSelectMenuEnable is true only when the resulting list is UiState.Success.
     */
    private suspend fun updatePickerTypeState(
        type: PickerType? = _carPriceFlow.value.editCarPriceSheetData.pickerSheetData.currentPickerType,
        form: CarPriceFormModel = _carPriceFlow.value.editCarPriceSheetData.carPriceSheetFormInfo,
        list: UiState<*>? = null,
        originalBrandList: List<CarPriceBrandSearchResponseItem>? = null,
        searchText: String? = null,
        isConfirmButtonEnabled: Boolean? = null,
        noneItem: CarPriceItemModel? = null,
    ) {
        // Only the picker named by type is rebuilt; the other five keep their state. Only CarModel
        // carries searchText and originalList, so for the other kinds both arguments are ignored.
        // The cast to CarModel relies on modelState holding a CarModel.
        var state = _carPriceFlow.value.editCarPriceSheetData.pickerSheetData
        when (type) {
            is CarModel -> state = state.copy(
                modelState = CarModel(
                    list = list ?: state.modelState.list,
                    searchText = searchText ?: state.modelState.searchText,
                    isConfirmButtonEnabled = isConfirmButtonEnabled
                        ?: state.modelState.isConfirmButtonEnabled,
                    isSelectMenuEnable = (list ?: state.modelState.list) is UiState.Success,
                    noneItem = noneItem ?: state.modelState.noneItem,
                    originalList = originalBrandList ?: (state.modelState as CarModel).originalList
                )
            )
            is CarType -> state = state.copy(
                typeState = CarType(
                    list = list ?: state.typeState.list,
                    isConfirmButtonEnabled = isConfirmButtonEnabled
                        ?: state.typeState.isConfirmButtonEnabled,
                    isSelectMenuEnable = (list ?: state.typeState.list) is UiState.Success,
                    noneItem = noneItem ?: state.typeState.noneItem,
                )
            )
            is CarYear -> state = state.copy(
                buildYearState = CarYear(
                    list = list ?: state.buildYearState.list,
                    isConfirmButtonEnabled = isConfirmButtonEnabled
                        ?: state.buildYearState.isConfirmButtonEnabled,
                    isSelectMenuEnable = (list ?: state.buildYearState.list) is UiState.Success,
                    noneItem = noneItem ?: state.buildYearState.noneItem,
                )
            )
            is CarColoredPiece -> state = state.copy(
                coloredPieceState = CarColoredPiece(
                    list = list ?: state.coloredPieceState.list,
                    isConfirmButtonEnabled = isConfirmButtonEnabled
                        ?: state.coloredPieceState.isConfirmButtonEnabled,
                    isSelectMenuEnable = (list ?: state.coloredPieceState.list) is UiState.Success,
                    noneItem = noneItem ?: state.coloredPieceState.noneItem,
                )
            )
            is CarChangedPiece -> state = state.copy(
                changedPieceState = CarChangedPiece(
                    list = list ?: state.changedPieceState.list,
                    isConfirmButtonEnabled = isConfirmButtonEnabled
                        ?: state.changedPieceState.isConfirmButtonEnabled,
                    isSelectMenuEnable = (list ?: state.changedPieceState.list) is UiState.Success,
                    noneItem = noneItem ?: state.changedPieceState.noneItem
                )
            )
            is CarColor -> state = state.copy(
                colorState = CarColor(
                    list = list ?: state.colorState.list,
                    isConfirmButtonEnabled = isConfirmButtonEnabled
                        ?: state.colorState.isConfirmButtonEnabled,
                    isSelectMenuEnable = (list ?: state.colorState.list) is UiState.Success,
                    noneItem = noneItem ?: state.colorState.noneItem,
                )
            )
            // With no picker type there is no target, so the state, including the submit flag, is
            // left as it is.
            null -> return
        }
        // form is used only to compute the submit flag; the form itself is not written here.
        updateEditCarPriceSheetData(
            isSubmitButtonEnable = checkIfSubmitButtonEnable(form),
            pickerSheetData = state
        )
    }

    /**
     * Marks the item whose id equals remindEvery, ignoring case, and clears the rest. With no
     * match, selectedItem falls back to a copy of the option whose id is exactly DISABLED, while
     * the stored list keeps every item unselected. Returns early when the list value is null, and
     * otherwise enables confirm on every call.
     */
    private fun updateSelectedItemInReminderSheet(remindEvery: String?) {
        val list = _carPriceFlow.value.reminderSheetData.list.value as List<CarPriceItemModel>?
            ?: return
        val currentId = remindEvery?.uppercase()

        val updatedList = list.map { item ->
            item.copy(isSelected = currentId == item.id?.uppercase())
        }

        val selectedItem = updatedList.find { it.isSelected } ?: updatedList.find { it.id == "DISABLED" }?.copy(isSelected = true)

        _carPriceFlow.update {
            it.copy(
                reminderSheetData = it.reminderSheetData.copy(
                    selectedItem = selectedItem,
                    list = UiState.Success(updatedList),
                    isConfirmButtonEnabled = true
                )
            )
        }
    }

    /**
     * Same pattern as updateNationalCodeValue; a VIN of exactly 17 characters alone is enough to
     * enable submit.
     */
    private suspend fun updateVinValue(vinNumber: String) {
        val carPriceSheetFormInfo =
            _carPriceFlow.value.editCarPriceSheetData.carPriceSheetFormInfo.copy(
                vinNumber = vinNumber
            )
        updateEditCarPriceSheetData(
            isSubmitButtonEnable = checkIfSubmitButtonEnable(carPriceSheetFormInfo),
            carPriceSheetFormInfo = carPriceSheetFormInfo
        )
    }

    /**
     * Each of the three updatePickerTypeState calls targets whatever picker is current at that
     * moment, so nothing is written when no picker type is set. On success the raw results are
     * kept as originalBrandList, which only the CarModel state stores. The model and year handlers
     * pass that state on to getSelectedBrandSearchInfo. On failure the mapped error becomes the
     * list's Error state and an alert is shown.
     */
    suspend fun fetchCarBrand(brand: String) {
        updatePickerTypeState(list = UiState.Loading)
        val result = carPriceRepository.carPriceBrandSearch(brand)
        result.onSuccess { resultList ->
            CarPriceUtilFun.providePickerSheetList(resultList).also { updatedList ->
                updatePickerTypeState(list = updatedList, originalBrandList = resultList)
            }
        }
        result.onFailure {
            updatePickerTypeState(list = UiState.Error(dataExceptionMapper.convertToApiErrorBody(it).map()))
            showAlertUseCase.apiErrorAlert(it)
        }
    }

    /**
     * Stores the constants first, then fills the colored-piece, changed-piece and color pickers,
     * and last the reminder options, which preselect from currentCar or fall back to DISABLED.
     * Passing type explicitly puts each list in its own picker whatever picker is open. On failure
     * only an alert is shown and priceConstants keeps its value.
     */
    suspend fun fetchCarPriceConstants() {
        carPriceRepository.fetchCarPriceConstant().onSuccess { resultList ->
            updateCarPriceData(priceConstants = resultList)
            updatePickerTypeState(
                type = CarColoredPiece(),
                list = CarPriceUtilFun.providePickerSheetList(resultList.data.bodyStatusList)
            )
            updatePickerTypeState(
                type = CarChangedPiece(),
                list = CarPriceUtilFun.providePickerSheetList(resultList.data.bodyChangeList)
            )
            updatePickerTypeState(
                type = CarColor(),
                list = CarPriceUtilFun.providePickerSheetList(resultList.data.colorList)
            )
            initializeReminderOptions(resultList.data.reminderOptions)
        }.onFailure {
            showAlertUseCase.apiErrorAlert(it)
        }
    }

    /**
     * Only starts the fetch. This class receives cars solely through carsInfoFlow in
     * collectCarsInfo, where handleCarsInfo replaces the Loading value.
     */
    suspend fun fetchCarPriceData(hasLoading: Boolean = true) {
        if (hasLoading)
            updateCarPriceData(carInfo = UiState.Loading)
        carRepository.fetchCars()
    }

    /**
     * Any carInfo other than Success triggers a fetch, so Loading or Error from an earlier call
     * leads to another request; Success(null) does not.
     */
    suspend fun fetchCarPriceDataIfNull() {
        if (_carPriceFlow.value.carPriceData.carInfo !is UiState.Success) fetchCarPriceData()
    }

    /**
     * Fetches only when priceConstants is null; otherwise the elvis expression's value is
     * discarded.
     */
    suspend fun fetchPriceConstantsIfNull() {
        _carPriceFlow.value.carPriceData.priceConstants ?: fetchCarPriceConstants()
    }

    /**
     * A null currentPickerType falls back to modelState.
     */
    fun getStateOfCurrentlyOpenPickerSheet(
        state: PickerSheetData = _carPriceFlow.value.editCarPriceSheetData.pickerSheetData
    ): PickerType {
        return when (state.currentPickerType) {
            is CarModel -> state.modelState
            is CarType -> state.typeState
            is CarYear -> state.buildYearState
            is CarColoredPiece -> state.coloredPieceState
            is CarChangedPiece -> state.changedPieceState
            is CarColor -> state.colorState
            else -> state.modelState
        }
    }

    /**
     * Runs only when carInfo is Success with a non-null value; otherwise the form is left as it
     * is. A null license becomes an empty string. The form is rebuilt from the car, the inquiry
     * and the current carPriceData, replacing whatever the user had entered.
     */
    suspend fun initCarPriceSheetForm(
        carInfo: UiState<*>? = _carPriceFlow.value.carPriceData.carInfo,
        inquiry: CarPriceInquiryUiModel? = _carPriceFlow.value.carPriceData.priceInquiryInfo,
        license: String?,
    ) {
        if (carInfo is UiState.Success<*> && carInfo.value != null) {
            val formData: CarPriceFormModel = CarPriceUtilFun.convertCarDataToForm(
                _carPriceFlow.value.carPriceData,
                carInfo.value as Car, inquiry, license.orEmpty()
            )
            updateEditCarPriceSheetData(
                carPriceSheetFormInfo = formData
            )
        }
    }

    /**
     * Year and type options depend on the chosen model, so both are cleared in form and picker
     * before anything else. If getSelectedBrandSearchInfo finds nothing they stay cleared and no
     * year list is set. This method does not write the model into the form.
     */
    suspend fun onCarModelItemPress(carModelItem: CarPriceItemModel, picker: CarModel) {
        resetFormItem(CarYear())
        resetPickerItemState(CarYear())
        resetFormItem(CarType())
        resetPickerItemState(CarType())
        val selectedCarDataToYear =
            CarPriceUtilFun.getSelectedBrandSearchInfo(picker, carModelItem) ?: return
        val carYears = CarPriceUtilFun.providePickerSheetList(
            selectedCarDataToYear.buildYears
        )
        updatePickerTypeState(type = CarYear(), list = carYears)
    }

    /**
     * Needs a model already in the form and a CarModel picker state; returns quietly if either is
     * missing. Types are kept when their carYear, as text, equals the year item's id: a carYear of
     * 2020 matches the id "2020". Unlike onCarModelItemPress, the previous type selection is not
     * cleared here.
     */
    suspend fun onCarYearItemPress(carYearItem: CarPriceItemModel) {
        val form = _carPriceFlow.value.editCarPriceSheetData.carPriceSheetFormInfo
        val carModelItem = CarPriceUtilFun.getItemFromForm(form, CarModel()) ?: return
        val picker = getPickerState(CarModel())
        if (picker !is CarModel) return
        val selectedCarDataToType =
            CarPriceUtilFun.getSelectedBrandSearchInfo(picker, carModelItem) ?: return
        updatePickerTypeState(
            type = CarType(),
            list =
            CarPriceUtilFun.providePickerSheetList(
                selectedCarDataToType.carTypes.filter { it.carYear.toString() == carYearItem.id }
            )
        )
    }

    /**
     * The whole state returns to EMPTY, while the car collection started in init keeps running.
     */
    suspend fun onLicenseChanged() {
        resetCarPriceFlow()
    }

    /**
     * Not suspend, since updateSelectedItemInReminderSheet writes through update.
     */
    fun onReminderItemPress(item: CarPriceItemModel) {
        updateSelectedItemInReminderSheet(item.id)
    }

    /**
     * Returns without a request when convertFormToCarBody gives null; no reminder value is passed,
     * unlike onSubmitNewReminder.
     */
    suspend fun onSubmitCarPriceForm(license: String, carId: Int) {
        val form = _carPriceFlow.value.editCarPriceSheetData.carPriceSheetFormInfo
        val body = CarPriceUtilFun.convertFormToCarBody(form, license) ?: return
        submitCarPriceReminder(carId, body)
    }

    /**
     * Needs a selected item in the reminder sheet list, and its id is uppercased before going into
     * the body. A missing selection or a null body ends the call with no request and no alert.
     */
    suspend fun onSubmitNewReminder(license: String, carId: Int) {
        val selectedItem = CarPriceUtilFun.getSelectedReminderSheetItem(
            _carPriceFlow.value.reminderSheetData.list as UiState<List<CarPriceItemModel>>
        ) ?: return
        val form =
            _carPriceFlow.value.editCarPriceSheetData.carPriceSheetFormInfo
        val body = CarPriceUtilFun.convertFormToCarBody(
            form,
            license, selectedItem.id?.uppercase()
        ) ?: return
        submitCarPriceReminder(carId, body)
    }

    /**
     * Only toggles visibility; form and pickers keep their contents across open and close.
     */
    suspend fun setCarPriceSheetVisibility(isOpen: Boolean) {
        updateEditCarPriceSheetData(isCarPriceSheetOpen = isOpen)
    }

    /**
     * Only records which picker is open; its list state is untouched. Later calls that default to
     * the current picker, such as fetchCarBrand and updateSearchTextValue, act on it.
     */
    suspend fun updateCurrentPickerSheetType(type: PickerType) {
        val pickerSheetData = _carPriceFlow.value.editCarPriceSheetData.pickerSheetData
        val currentPickerType = pickerSheetData.copy(currentPickerType = type)
        updateEditCarPriceSheetData(pickerSheetData = currentPickerType)
    }

    suspend fun updateKilometerValue(kilometer: String) {
        updateKilometer(kilometer)
    }

    suspend fun updateNationalCode(nationalCode: String) {
        updateNationalCodeValue(nationalCode)
    }

    /**
     * The text goes to the open picker and is kept only when that is the CarModel picker.
     */
    suspend fun updateSearchTextValue(value: String) {
        updatePickerTypeState(searchText = value)
    }

    suspend fun updateVinNumber(vinNumber: String) {
        updateVinValue(vinNumber)
    }
}
