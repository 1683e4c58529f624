/*
 * Holds the state of the car price screen in one MutableStateFlow of CarPriceState and changes it
 * in response to repository results and user actions. Every change goes through a chain of private
 * helpers: a picker or form edit rebuilds EditCarPriceSheetData, which goes to updateCarPriceFlow,
 * which copies the whole CarPriceState and emits it; updateCarPriceData does the same for the
 * loaded reminder, inquiry and constants data. Loading the reminder for a license runs a price
 * inquiry that refills the edit form. Loading constants fills the color, body and reminder option
 * lists, and a submit sends the form and then reloads both. Repository errors go to
 * ShowAlertUseCase, and most calls also record the failure in the state.
 */
package ir.dorbenor.carService.domain.useCase.carPrice

import ir.dorbenor.carService.domain.entities.carPrice.CarPriceBrandSearchResponseItem
import ir.dorbenor.carService.domain.entities.carPrice.CarPriceConstantResponse
import ir.dorbenor.carService.domain.entities.carPrice.CarPriceFormModel
import ir.dorbenor.carService.domain.entities.carPrice.CarPriceInquiryModel
import ir.dorbenor.carService.domain.entities.carPrice.CarPriceReminderBody
import ir.dorbenor.carService.domain.entities.carPrice.CarPriceReminderData
import ir.dorbenor.carService.domain.entities.carPrice.state.CarPriceData
import ir.dorbenor.carService.domain.entities.carPrice.state.CarPriceItemModel
import ir.dorbenor.carService.domain.entities.carPrice.state.CarPriceState
import ir.dorbenor.carService.domain.entities.carPrice.state.EditCarPriceSheetData
import ir.dorbenor.carService.domain.entities.carPrice.state.PickerSheetData
import ir.dorbenor.carService.domain.entities.carPrice.state.PickerType
import ir.dorbenor.carService.domain.entities.carPrice.state.ReminderSheetData
import ir.dorbenor.carService.domain.repository.CarPriceRepository
import ir.dorbenor.carService.domain.useCase.carPrice.util.CarPriceUtilFun
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.domain.UiState
import ir.dorbenor.core.domain.usecase.ShowAlertUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Owns the screen state and is the only writer to it. Callers observe carPriceFlow and drive
 * changes through the public suspend methods, which read the current value, copy it and emit it
 * back. Two of these methods running at the same time can read the same old value, and the later
 * emit then overwrites the earlier one.
 */
class CarPriceUseCase(
    private val carPriceRepository: CarPriceRepository,
    private val showAlertUseCase: ShowAlertUseCase
) {
    /**
     * Single source of truth for reminder data, price inquiry, constants, the reminder sheet and
     * the edit sheet with its six picker states. It starts from CarPriceState's defaults until a
     * fetch fills it.
     */
    private val _carPriceFlow = MutableStateFlow(CarPriceState())

    /**
     * Read-only view of the state, so code outside this class cannot set values and must go
     * through the methods below.
     */
    val carPriceFlow get() = _carPriceFlow.asStateFlow()

    /**
     * Default arguments are evaluated from the current state at call time, so a caller that names
     * one field keeps the other two. Passing null explicitly does clear a field, as
     * carPriceInquiry does with priceInquiryInfo on error.
     */
    private suspend fun updateCarPriceData(
        reminderInfo: UiState<CarPriceReminderData?>? = _carPriceFlow.value.carPriceData.reminderInfo,
        priceInquiryInfo: CarPriceInquiryModel? = _carPriceFlow.value.carPriceData.priceInquiryInfo,
        priceConstants: CarPriceConstantResponse? = _carPriceFlow.value.carPriceData.priceConstants
    ) {
        this.updateCarPriceFlow(
            _carPriceFlow.value.carPriceData.copy(
                reminderInfo = reminderInfo,
                priceInquiryInfo = priceInquiryInfo,
                priceConstants = priceConstants
            )
        )
    }
    /**
     * Last step of every helper chain. It rebuilds the top-level CarPriceState from the three
     * slices, and any slice not passed keeps its current value.
     */
    private suspend fun updateCarPriceFlow(
        carPriceData: CarPriceData = _carPriceFlow.value.carPriceData,
        reminderSheetData: ReminderSheetData = _carPriceFlow.value.reminderSheetData,
        editCarPriceSheetData: EditCarPriceSheetData = _carPriceFlow.value.editCarPriceSheetData
    ) {
        val newVal = _carPriceFlow.value.copy(
            carPriceData = carPriceData,
            reminderSheetData = reminderSheetData,
            editCarPriceSheetData = editCarPriceSheetData
        )
        // Assigning an equal CarPriceState to a MutableStateFlow does not notify collectors, so a
        // call that changes nothing emits nothing.
        _carPriceFlow.emit(newVal)
    }

    /**
     * Middle step for edit-sheet changes. Each omitted parameter keeps the current sheet value,
     * and the merged sheet data is then passed up to updateCarPriceFlow.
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
     * Merges new values into one picker's state, where a null argument means "keep what is there".
     * Because of that, this method cannot set a field back to null; resetPickerItemState is the
     * way to clear one. The target picker defaults to the currently open one, which is how
     * fetchCarBrand lands in whichever picker the user opened. When no picker type is known, the
     * picker data stays as it is, but the submit flag is still recomputed.
     */
    private suspend fun updatePickerTypeState(
        pickerType: PickerType? = _carPriceFlow.value.editCarPriceSheetData.pickerSheetData.currentPickerType,
        list: UiState<List<CarPriceItemModel?>>? = null,
        originalList: List<CarPriceBrandSearchResponseItem?>? = null,
        searchText: String? = null,
        isConfirmButtonEnabled: Boolean? = null,
        noneItem: CarPriceItemModel? = null
    ) {
        // Form snapshot taken before this call's own update. Callers that change the form, such as
        // onPickerItemPress, must write the form first so the submit check below sees the new
        // selection.
        val formInfo = _carPriceFlow.value.editCarPriceSheetData.carPriceSheetFormInfo
        val pickerData =  _carPriceFlow.value.editCarPriceSheetData.pickerSheetData

        _carPriceFlow.value.editCarPriceSheetData.pickerSheetData.let { pickerSheetData ->

            val updatedPickerState =     when (pickerType) {
                is PickerType.CarModel -> {
                    pickerData.copy(
                        modelState = PickerType.CarModel(
                            list = list ?: pickerSheetData.modelState.list,
                            isConfirmButtonEnabled = isConfirmButtonEnabled
                                ?: pickerSheetData.modelState.isConfirmButtonEnabled,
                            noneItem = noneItem ?: pickerSheetData.modelState.noneItem,
                            isApiSuccessDone = (list ?: pickerSheetData.modelState.list) is UiState.Success<*>,
                            searchText = searchText ?: pickerSheetData.modelState.searchText,
                            originalList = originalList ?: pickerSheetData.modelState.originalList
                        )
                    )
                }

                is PickerType.CarType -> {
                    // Only the CarModel branch stores searchText and originalList. For this and
                    // the remaining picker types those two arguments are ignored.
                    pickerData.copy(
                        typeState = PickerType.CarType(
                            list = list ?: pickerSheetData.typeState.list,
                            isConfirmButtonEnabled = isConfirmButtonEnabled
                                ?: pickerSheetData.typeState.isConfirmButtonEnabled,
                            noneItem = noneItem ?: pickerSheetData.typeState.noneItem,
                            isApiSuccessDone = (list ?: pickerSheetData.typeState.list) is UiState.Success<*>
                        )
                    )
                }

                is PickerType.CarYear -> {
                    pickerData.copy(
                        buildYearState = PickerType.CarYear(
                            list = list ?: pickerSheetData.buildYearState.list,
                            isConfirmButtonEnabled = isConfirmButtonEnabled
                                ?: pickerSheetData.buildYearState.isConfirmButtonEnabled,
                            noneItem = noneItem ?: pickerSheetData.buildYearState.noneItem,
                            isApiSuccessDone = (list ?: pickerSheetData.buildYearState.list) is UiState.Success<*>
                        )
                    )
                }

                is PickerType.CarColoredPiece -> {
                    pickerData.copy(
                        coloredPieceState = PickerType.CarColoredPiece(
                            list = list ?: pickerSheetData.coloredPieceState.list,
                            isConfirmButtonEnabled = isConfirmButtonEnabled
                                ?: pickerSheetData.coloredPieceState.isConfirmButtonEnabled,
                            noneItem = noneItem ?: pickerSheetData.coloredPieceState.noneItem,
                            isApiSuccessDone = (list ?: pickerSheetData.coloredPieceState.list) is UiState.Success<*>
                        )
                    )
                }

                is PickerType.CarChangedPiece -> {
                    pickerData.copy(
                        changedPieceState = PickerType.CarChangedPiece(
                            list = list ?: pickerSheetData.changedPieceState.list,
                            isConfirmButtonEnabled = isConfirmButtonEnabled
                                ?: pickerSheetData.changedPieceState.isConfirmButtonEnabled,
                            noneItem = noneItem ?: pickerSheetData.changedPieceState.noneItem,
                            isApiSuccessDone = (list ?: pickerSheetData.changedPieceState.list) is UiState.Success<*>
                        )
                    )
                }

                is PickerType.CarColor -> {
                    pickerData.copy(
                        colorState = PickerType.CarColor(
                            list = list ?: pickerSheetData.colorState.list,
                            isConfirmButtonEnabled = isConfirmButtonEnabled
                                ?: pickerSheetData.colorState.isConfirmButtonEnabled,
                            noneItem = noneItem ?: pickerSheetData.colorState.noneItem,
                            isApiSuccessDone = (list ?: pickerSheetData.colorState.list) is UiState.Success<*>
                        )
                    )
                }

                else -> pickerData

            }
            // Submit needs type, build year and color each to carry both an id and a label; the
            // model and the two body-condition fields are not checked. For example, if type and
            // build year are complete but color.id is null, the result is false.
            val isSubmitButtonEnabled =
                formInfo.type.id != null && formInfo.type.label != null &&
                        formInfo.buildYear.id != null && formInfo.buildYear.label != null &&
                        formInfo.color.id != null && formInfo.color.label != null

            updateEditCarPriceSheetData(
                pickerSheetData = updatedPickerState,
                isSubmitButtonEnable = isSubmitButtonEnabled
            )
        }
    }

    /**
     * Only toggles the sheet-open flag. The form and picker contents survive closing and
     * reopening.
     */
    suspend fun setCarPriceSheetVisibility(isVisible : Boolean){
        updateEditCarPriceSheetData(isCarPriceSheetOpen = isVisible)
    }

    /**
     * Records which picker is open. getStateOfCurrentlyOpenPickerSheet reads this value, and
     * updatePickerTypeState uses it as its default target.
     */
    suspend fun updateCurrentPickerSheetType(pickerType: PickerType) {
        _carPriceFlow.value.editCarPriceSheetData.let { sheetData ->
            sheetData.pickerSheetData.let {
                updateEditCarPriceSheetData(pickerSheetData = it.copy(currentPickerType = pickerType))
            }
        }
    }

    // Clears the form field that belongs to the given picker
    private suspend fun resetFormItem(pickerType : PickerType){
        _carPriceFlow.value.editCarPriceSheetData.let { sheetData ->
            sheetData.carPriceSheetFormInfo.let {
                // Each branch puts an empty CarPriceItemModel into the one form field tied to that
                // picker. The other fields are untouched.
                when(pickerType){
                    is PickerType.CarModel->{
                        updateEditCarPriceSheetData(carPriceSheetFormInfo = it.copy(carModel = CarPriceItemModel()))
                    }
                    is PickerType.CarType->{
                        updateEditCarPriceSheetData(carPriceSheetFormInfo = it.copy(type = CarPriceItemModel()))
                    }
                    is PickerType.CarYear->{
                        updateEditCarPriceSheetData(carPriceSheetFormInfo = it.copy(buildYear = CarPriceItemModel()))
                    }
                    is PickerType.CarColoredPiece->{
                        updateEditCarPriceSheetData(carPriceSheetFormInfo = it.copy(bodyStatus = CarPriceItemModel()))
                    }
                    is PickerType.CarChangedPiece->{
                        updateEditCarPriceSheetData(carPriceSheetFormInfo = it.copy(replacedParts = CarPriceItemModel()))
                    }
                    is PickerType.CarColor->{
                        updateEditCarPriceSheetData(carPriceSheetFormInfo = it.copy(color = CarPriceItemModel()))
                    }
                }
            }
        }
    }

    /**
     * Replaces one picker's state with a freshly constructed default, dropping its list, confirm
     * flag, none item and success flag together. Because the when is an expression with no else,
     * it covers every PickerType subtype, and adding a subtype stops compilation here until a
     * branch is added.
     */
    private suspend fun resetPickerItemState(pickerType : PickerType){
        _carPriceFlow.value.editCarPriceSheetData.let { sheetData ->
            sheetData.pickerSheetData.let {
                updateEditCarPriceSheetData(pickerSheetData = when(pickerType){
                    is PickerType.CarModel->{
                        it.copy(modelState = PickerType.CarModel())
                    }
                    is PickerType.CarType->{
                        it.copy(typeState = PickerType.CarType())
                    }
                    is PickerType.CarYear->{
                        it.copy(buildYearState = PickerType.CarYear())
                    }
                    is PickerType.CarColoredPiece->{
                        it.copy(coloredPieceState = PickerType.CarColoredPiece())
                    }
                    is PickerType.CarChangedPiece->{
                        it.copy(changedPieceState = PickerType.CarChangedPiece())
                    }
                    is PickerType.CarColor->{
                        it.copy(colorState = PickerType.CarColor())
                    }

                })
            }
        }
    }

    /**
     * A new model selection invalidates the build year and type chosen for the old model. Both the
     * form values and the picker states of those two pickers are therefore cleared before anything
     * else. The build-year options then come from the search entry that CarPriceUtilFun matches to
     * the pressed item. If no entry matches, the year picker stays empty and the type picker stays
     * at its defaults either way.
     */
    suspend fun onCarModelItemPress(_item : CarPriceItemModel, modelData : PickerType.CarModel){
        resetFormItem(PickerType.CarYear())
        resetPickerItemState(PickerType.CarYear())

        resetFormItem(PickerType.CarType())
        resetPickerItemState(PickerType.CarType())

        val brandSearchInfo = CarPriceUtilFun.getSelectedBrandSearchInfo(_item,modelData)

        // Only the year picker is refilled here. The type picker keeps the default state set by
        // the reset above.
        if (brandSearchInfo != null){
            updatePickerTypeState(
                pickerType = PickerType.CarYear(),
                list = CarPriceUtilFun.providePickerSheetList(
                   brandSearchInfo.buildYears
                )
            )
        } else return

    }

    /**
     * Stores the chosen item in the form field that matches the picker and then marks that picker
     * as confirmable. A null pickerType does nothing, and a null list keeps the picker's current
     * list.
     */
    suspend fun onPickerItemPress(
        pickerType: PickerType?,
        list: UiState<List<CarPriceItemModel?>>? = null,
        noneItem: CarPriceItemModel?,
        selectedItem: CarPriceItemModel
    ) {
        pickerType?.let {


            _carPriceFlow.value.editCarPriceSheetData.let { sheetData ->
                sheetData.carPriceSheetFormInfo.let { formInfo ->

                    val mFormInfo : CarPriceFormModel = when (it) {
                        is PickerType.CarModel -> {
                            formInfo.copy(
                                carModel = selectedItem
                            )
                        }
                        is PickerType.CarType -> {
                            formInfo.copy(
                                type = selectedItem
                            )
                        }
                        is PickerType.CarYear -> {
                            formInfo.copy(
                                buildYear = selectedItem
                            )
                        }
                        is PickerType.CarColoredPiece -> {
                            formInfo.copy(
                                bodyStatus = selectedItem
                            )
                        }
                        is PickerType.CarChangedPiece -> {
                            formInfo.copy(
                                replacedParts = selectedItem
                            )
                        }
                        is PickerType.CarColor -> formInfo.copy(
                            color = selectedItem
                        )
                    }

                    // Must run before updatePickerTypeState, because that method computes the
                    // submit flag from the form as it stands when it starts.
                    updateEditCarPriceSheetData(
                        carPriceSheetFormInfo = mFormInfo
                    )

                    updatePickerTypeState(
                        isConfirmButtonEnabled = true,
                        pickerType = it,
                        list = list,
                        noneItem = noneItem
                    )

                }
            }
        }
    }

    /**
     * Returns the stored state object of the open picker, not a new one. When no picker has been
     * opened yet (currentPickerType is null), it falls back to the model picker's state. It does
     * not suspend because it only reads the current value.
     */
    fun getStateOfCurrentlyOpenPickerSheet(
        state: PickerSheetData = _carPriceFlow.value.editCarPriceSheetData.pickerSheetData
    ): PickerType {
        return state.let {
            it.currentPickerType.let { pickerType ->
                when (pickerType) {
                    is PickerType.CarModel -> it.modelState
                    is PickerType.CarType -> it.typeState
                    is PickerType.CarYear -> it.buildYearState
                    is PickerType.CarColoredPiece -> it.coloredPieceState
                    is PickerType.CarChangedPiece -> it.changedPieceState
                    is PickerType.CarColor -> it.colorState
                    else -> it.modelState
                }
            }
        }
    }

    /**
     * Targets whatever picker is currently open, so the caller needs to have set CarModel as the
     * current picker first. originalList is only kept by the CarModel branch of
     * updatePickerTypeState.
     */
    suspend fun fetchCarBrand(search: String){
        // Loading is written first, which sets isApiSuccessDone to false while the search runs. A
        // result that is neither Error nor Success leaves the list in this Loading state.
        updatePickerTypeState( list = UiState.Loading)
        val result = carPriceRepository.getCarPriceBrandSearch(search)
        when(result){
            is DataResult.Error -> {
                updatePickerTypeState(list =  UiState.Error(result.errorBody))
                showAlertUseCase.apiErrorAlert(result.errorBody)
            }
            is DataResult.Success -> {

                updatePickerTypeState(
                    list = CarPriceUtilFun.providePickerSheetList(result.value),
                    originalList = result.value
                )
            }

            else -> {}
        }

    }

    /**
     * Loads the option lists shared by the form and the reminder sheet. On error only an alert is
     * shown and priceConstants stays null, so fetchPriceConstantsIfNull will try again on its next
     * call.
     */
    suspend fun fetchCarPriceConstants(){
        val result = carPriceRepository.getCarPriceConstants()

        when(result){
            is DataResult.Error ->{
                showAlertUseCase.apiErrorAlert(result.errorBody)
            }
            is DataResult.Success->{
                //set constants to ui state data
                updateCarPriceData(priceConstants = result.value)

                 // The three constant-driven pickers are filled one after another. Each call emits
                 // once and also recomputes the submit flag.
                 updatePickerTypeState(
                     pickerType = PickerType.CarColoredPiece(),
                     list = CarPriceUtilFun.providePickerSheetList(result.value.data.bodyStatusList))

                updatePickerTypeState(
                    pickerType = PickerType.CarChangedPiece(),
                    list = CarPriceUtilFun.providePickerSheetList(result.value.data.bodyChangeList))

                updatePickerTypeState(
                    pickerType = PickerType.CarColor(),
                    list = CarPriceUtilFun.providePickerSheetList(result.value.data.colorList)
                )

                //provide reminder options to the reminder sheet
                updateCarPriceFlow(
                    reminderSheetData = _carPriceFlow.value.reminderSheetData.copy(
                        list = CarPriceUtilFun.providePickerSheetList(result.value.data.reminderOptions),
                        selectedItem = _carPriceFlow.value.reminderSheetData.selectedItem,
                        isConfirmButtonEnabled = _carPriceFlow.value.reminderSheetData.isConfirmButtonEnabled
                    )
                )

                //flag the selected or stored interval in the new options list
                updateSelectedItemInReminderSheet(
                    selectedItemValue = _carPriceFlow.value.reminderSheetData.selectedItem?.id
                        ?: ((_carPriceFlow.value.carPriceData.reminderInfo as? UiState.Success<*>)?.value as? CarPriceReminderData)?.remindEvery,
                    isConfirmButtonEnabled = _carPriceFlow.value.reminderSheetData.isConfirmButtonEnabled
                )

            }
        }
    }

    /**
     * The when with a single true branch behaves like a plain if. Without showLoading, the
     * previous reminderInfo stays visible during the request, which is what the refresh after a
     * submit relies on.
     */
    suspend fun fetchCarPriceData(license: String, showLoading: Boolean = false){
        when{//request , resetting data for loading state
            true -> {
                if (showLoading){
                    updateCarPriceData(reminderInfo =  UiState.Loading)

                }
            }
        }//when request

        // A repository call for the reminder stored against this license. The result decides
        // whether the inquiry below runs at all.
        val result = carPriceRepository.getCarPriceReminderData(license)

        when(result){
            is DataResult.Error ->{
                updateCarPriceData(reminderInfo =  UiState.Error(result.errorBody))
                showAlertUseCase.apiErrorAlert(result.errorBody)
            }

            is DataResult.Success ->{
                // Only the first reminder record is used. An empty list is stored as
                // Success(null), which means "loaded, no reminder", and no inquiry is made.
                val model = result.value.data.firstOrNull()

                if (model==null){
                    updateCarPriceData(reminderInfo = UiState.Success(null))
                    return
                }else{
                    updateCarPriceData(reminderInfo = UiState.Success(model))
                    // Marks the stored interval in the reminder sheet with confirm disabled, since
                    // nothing has been changed yet. If the sheet's option list has not been
                    // loaded, that call does nothing.
                    model.remindEvery?.let {
                        updateSelectedItemInReminderSheet(
                            selectedItemValue = it,
                            isConfirmButtonEnabled = false
                        )
                    }

                    // The inquiry body is built field by field from the stored reminder record, so
                    // the price reflects what was saved rather than the current form.
                    carPriceInquiry(license,
                        CarPriceReminderBody(
                            license = license,
                            type = model.carTypeId,
                            buildYear = model.buildYear,
                            color = model.color,
                            kilometer = model.kilometer,
                            bodyStatus = model.bodyStatus,
                            replacedParts = model.replacedParts,
                            remindEvery = model.remindEvery
                        )
                    )
                }
            }
            else -> {}
        }
    }

    /**
     * Fetches, with a loading state, whenever reminderInfo is null, Loading or Error. A Success
     * holding null counts as loaded and is not fetched again.
     */
    suspend fun fetchCarPriceDataIfNull(license: String){
        val model = _carPriceFlow.value.carPriceData.reminderInfo

        if (model !is UiState.Success) fetchCarPriceData(license, true)
    }

    suspend fun fetchPriceConstantsIfNull(){
        // The elvis runs the fetch only while no constants are stored.
        _carPriceFlow.value.carPriceData.priceConstants?:fetchCarPriceConstants()
    }

    /**
     * Marks the option whose id equals selectedItemValue, ignoring case (for example "ABC" matches
     * "abc"), and clears the flag on every other option. If no id matches, selectedItem becomes
     * null; if several match, the first is kept.
     */
    suspend fun updateSelectedItemInReminderSheet(
        selectedItemValue: String?,
        isConfirmButtonEnabled: Boolean
    ) {
        // Get the current list from the state flow.
        val currentList = _carPriceFlow.value.reminderSheetData.list.value ?: return

        // Create the new list with the updated isSelected property for each item.
        val newList = currentList.map { item ->
            item.copy(isSelected = selectedItemValue?.lowercase() == item.id?.lowercase())
        }

        // Find the selected item in the new list.
        val newSelectedItem = newList.find { it.isSelected }

        // Update the state.
        updateCarPriceFlow(
            reminderSheetData = _carPriceFlow.value.reminderSheetData.copy(
                selectedItem = newSelectedItem,
                list = UiState.Success(newList),
                isConfirmButtonEnabled = isConfirmButtonEnabled
            )
        )
    }


    /**
     * Any result other than DataResult.Error is recorded as Success(true). Both reminder data and
     * constants are reloaded afterwards whatever the outcome.
     */
    private suspend fun submitCarPriceReminder(carPriceReminderBody: CarPriceReminderBody){
        val result = carPriceRepository.setCarPriceReminder(
               carPriceReminderBody
            )
        
        when(result){
            is DataResult.Error ->{
                showAlertUseCase.apiErrorAlert(result.errorBody)
                 // Writes carPriceOperationStatus by copying the state directly rather than
                 // through updateCarPriceData, because that helper has no parameter for it.
                 _carPriceFlow.emit(
                     _carPriceFlow.value.copy(carPriceData = _carPriceFlow.value.carPriceData.copy(carPriceOperationStatus = DataResult.Error(errorBody = result.errorBody)))
                 )
            }


            else -> {
                _carPriceFlow.emit(
                    _carPriceFlow.value.copy(carPriceData = _carPriceFlow.value.carPriceData.copy(carPriceOperationStatus = DataResult.Success(true)))
                )
            }
        }
        // Runs without the loading flag, so the old reminder stays shown. Its inquiry step then
        // rebuilds the edit form from the freshly saved record.
        fetchCarPriceData(license = carPriceReminderBody.license)

        fetchCarPriceConstants()
    }

    /**
     * On error the previous inquiry result is cleared and the form is left alone. On success the
     * result is stored before the form is rebuilt from it.
     */
    private suspend fun carPriceInquiry(license : String, carPriceReminderBody: CarPriceReminderBody){
        val result = carPriceRepository.carPriceInquiry(carPriceReminderBody)

        when(result){
            is DataResult.Error ->{
                updateCarPriceData(priceInquiryInfo = null)

                showAlertUseCase.apiErrorAlert(result.errorBody)
                return
            }
            is DataResult.Success ->{
                updateCarPriceData(priceInquiryInfo = result.value)
            }

            else -> return
        }


        // Snapshot taken after the inquiry result was stored, so inquiryData below is the response
        // just received.
        val carPriceState = _carPriceFlow.value

        //request success and not null
        val isNonNullSuccess = when (carPriceState.carPriceData.reminderInfo) {
            is UiState.Success<*> -> (carPriceState.carPriceData.reminderInfo as UiState.Success<*>).value != null
            else -> false
        }

        val inquiryData = carPriceState.carPriceData.priceInquiryInfo

        // The form is only rebuilt when a reminder record exists. If reminderInfo is
        // Success(null), the inquiry result is stored but the form keeps its contents.
        if (isNonNullSuccess) {

            val reminderResponseData = when (carPriceState.carPriceData.reminderInfo) {
                is UiState.Success<*> -> (carPriceState.carPriceData.reminderInfo as UiState.Success<*>).value as? CarPriceReminderData
                else -> null
            }?: (carPriceState.carPriceData.reminderInfo as UiState.Success).value as CarPriceReminderData

            // Replaces the whole form, discarding any edit in progress. Ids come from the reminder
            // record and display titles for model and type from the inquiry. The build year serves
            // as both id and title. A missing kilometer value becomes "0", and the model item
            // carries a title but no id.
            updateEditCarPriceSheetData(
                carPriceSheetFormInfo = CarPriceFormModel(
                    carModel = CarPriceItemModel(title = inquiryData?.car?.model),
                    type = CarPriceItemModel(
                        id = reminderResponseData?.carTypeId,
                        title = inquiryData?.car?.type,
                        isSelected = false
                    ),
                    buildYear = CarPriceItemModel(
                        id = reminderResponseData?.buildYear,
                        title = reminderResponseData?.buildYear
                    ),
                    bodyStatus = CarPriceItemModel(
                        id = reminderResponseData?.bodyStatus
                    ),
                    replacedParts = CarPriceItemModel(
                        id = reminderResponseData?.replacedParts
                    ),
                    color = CarPriceItemModel(
                        id = reminderResponseData?.color
                    ),
                    kilometers = reminderResponseData?.kilometer?.toString() ?: "0",
                    license = license
                )
            )
        }
    }

    /**
     * Converts the current form into a request body. If CarPriceUtilFun returns null, nothing is
     * sent and the state is unchanged.
     */
    suspend fun onSubmitCarPriceForm(license: String){

        val body = CarPriceUtilFun.convertFormToReminderBody(
            _carPriceFlow.value.editCarPriceSheetData.carPriceSheetFormInfo,
            license,
            null
            ) ?: return

        submitCarPriceReminder(body)
    }

}
