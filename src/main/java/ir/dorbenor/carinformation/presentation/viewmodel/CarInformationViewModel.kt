/*
 * Keeps the car-information screen's state in one StateFlow and applies each UI event to it. On
 * creation it collects the selected car, loads that car's info and builds picker lists and form
 * labels marked from the car's saved values. Picker taps write the tapped row into the open list,
 * the form label and the car in one state update. Model search fills the model picker and drops
 * late responses. Saving sends the current car to the repository and, on success, emits ClosePage
 * through the effect channel.
 */
package ir.dorbenor.carinformation.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import ir.dorbenor.carinformation.domain.usecase.GetCarInfoUseCase
import ir.dorbenor.carinformation.domain.usecase.SearchCarPriceBrandUseCase
import ir.dorbenor.carinformation.presentation.model.CarInfoSectionType
import ir.dorbenor.carinformation.presentation.model.CarInfoUiModel
import ir.dorbenor.core.compose.UnidirectionalViewModel
import ir.dorbenor.core.domain.repository.CarRepository
import ir.dorbenor.core.domain.usecase.ShowAlertUseCase
import ir.dorbenor.core.domain.usecase.car.GetCarUseCase
import ir.dorbenor.core.presentation.model.car.CarUiModel
import ir.dorbenor.home.presentation.model.carpricesheet.CarPriceBrandItemUiModel
import ir.dorbenor.home.presentation.model.carpricesheet.CarPriceBrandTypeUiModel
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class CarInformationViewModel @Inject constructor(
    private val getCarUseCase: GetCarUseCase,
    private val getCarInfoUseCase: GetCarInfoUseCase,
    private val searchCarPriceBrandUseCase: SearchCarPriceBrandUseCase,
    private val carRepository: CarRepository,
    val ioDispatcher: CoroutineDispatcher,
    private val showAlertUseCase: ShowAlertUseCase,
) : ViewModel(), UnidirectionalViewModel {

    /**
     * Starts as EMPTY and is only ever replaced whole with copy inside updateAndGet, so concurrent
     * event handlers never lose each other's field changes.
     */
    private val _mutableState = MutableStateFlow(CarInformationContract.State.EMPTY)
    val state = _mutableState.asStateFlow()

    /**
     * Unlimited capacity means send never suspends. Because receiveAsFlow is used, each effect
     * reaches just one collector and is not replayed to later ones.
     */
    private val effectChannel = Channel<CarInformationContract.Effect>(capacity = Channel.UNLIMITED)
    val effect = effectChannel.receiveAsFlow()

    init {
        // Starts loading at construction, before any event arrives, so the form fills without the
        // screen asking.
        initCarInfoForm()
    }

    override fun event(obj: Any?) {
        // The cast accepts only contract events; any other object passed here throws
        // ClassCastException.
        val event = obj as CarInformationContract.Event
        when (event) {
            is CarInformationContract.Event.UpdateCarPaymentInfoIsExpanded ->
                _mutableState.updateAndGet { it.copy(isPaymentInfoSectionExpanded = event.isExpanded) }

            is CarInformationContract.Event.UpdateCarPriceInfoIsExpanded ->
                _mutableState.updateAndGet { it.copy(isPriceInfoSectionExpanded = event.isExpanded) }

            is CarInformationContract.Event.UpdateVisibleSection ->
                _mutableState.updateAndGet {
                    // Only the section now at the top stays expanded. For example, CAR_PRICE_INFO
                    // gives payment false and price true, while any other section type collapses
                    // both.
                    it.copy(
                        isPaymentInfoSectionExpanded = event.topSection == CarInfoSectionType.CAR_PAYMENT_INFO,
                        isPriceInfoSectionExpanded = event.topSection == CarInfoSectionType.CAR_PRICE_INFO,
                    )
                }

            is CarInformationContract.Event.OnPickerSheetItemPress -> onPickerSheetItemPress(event.item)

            // Saving reads the car as it stands after all earlier edit and picker events.
            CarInformationContract.Event.UpdateCar -> updateCar()

            // Flips rather than sets, so two toggles in a row return the dialog to its previous
            // visibility.
            CarInformationContract.Event.ToggleVinHintDialogVisibility ->
                _mutableState.updateAndGet { it.copy(isVinHintDialogVisible = !it.isVinHintDialogVisible) }

            is CarInformationContract.Event.OnNationalCodeValueChange ->
                _mutableState.updateAndGet { it.copy(currentCar = it.currentCar.copy(nationalCode = event.value)) }

            is CarInformationContract.Event.OnVinNumberValueChange ->
                _mutableState.updateAndGet { it.copy(currentCar = it.currentCar.copy(vin = event.value)) }

            is CarInformationContract.Event.OnKilometerNumberValueChange ->
                _mutableState.updateAndGet { it.copy(currentCar = it.currentCar.copy(kilometer = event.value.toIntOrNull())) }

            is CarInformationContract.Event.OnOpenCarPricePickerSheet -> {
                val updateSheetType = event.carPricePickerSheetType
                _mutableState.updateAndGet { it.copy(pickerSheetType = updateSheetType) }

                // Opening the model picker runs a search with the current model label, so the list
                // shows matching models with the car's model marked.
                if(updateSheetType == CarPricePickerSheetType.CAR_MODEL) {
                    val searchText = _mutableState.value.carPriceForm.modelLabel
                    onSearchTextChange(searchText)
                }
            }

        }
    }

    /**
     * The text is stored before the search runs, so a reply can be checked against the newest
     * text. A failed search leaves the state unchanged.
     */
    fun onSearchTextChange(text: String) {
        viewModelScope.launch {
            _mutableState.updateAndGet { it.copy(brandSearchText = text) }
            searchCarPriceBrandUseCase(text)
                .onSuccess { brandItems ->
                    _mutableState.updateAndGet {
                        // A late reply is dropped. For example, after typing "Pe" and then "Peu",
                        // a reply for "Pe" arriving second finds brandSearchText "Peu" and changes
                        // nothing.
                        if (it.brandSearchText != text) return@updateAndGet it
                        // Marks a model as selected when its modelId, as a string, equals the
                        // car's model value.
                        val updatedModelItems = _mutableState.value.currentCar.model
                        it.copy(
                            searchModelResult = brandItems,
                            carModelList = brandItems.map {
                                CarPricePickerSheetItem(
                                    id = it.modelId.toString(),
                                    label = it.modelName,
                                    isSelected = updatedModelItems == it.modelId.toString()
                                )
                            }.toImmutableList()
                        )
                    }
                }
        }
    }

    fun onClearSearchText() {
        viewModelScope.launch {
            // With the text set to "", any search still running for non-empty text fails the stale
            // check and cannot refill the lists.
            _mutableState.updateAndGet { it.copy(brandSearchText = "", searchModelResult = persistentListOf() , carModelList = persistentListOf()) }
        }
    }

    private fun initCarInfoForm() {
        viewModelScope.launch {
            // Each value the flow emits reloads the car's info and rebuilds the form, so the form
            // follows later changes to the selected car.
            getCarUseCase(null)
                .flowOn(ioDispatcher)
                .collect { collectGetCarResult(it) }
        }
    }

    // Loads the car's info and fills the price form and picker items from it.
    private suspend fun collectGetCarResult(result: CarUiModel?) {
        // A null car does nothing. A failed info call is ignored and the previous state stays.
        result?.let { selectedCar ->
            getCarInfoUseCase(selectedCar.id.toString())
                .fold(
                    onSuccess = { carInfo: CarInfoUiModel ->
                        val constantData = carInfo.constants
                        val configData = carInfo.config

                        val selectedBodyStatusIds: String? = configData.bodyStatus
                        val selectedBodyChangeIds: String? = configData.replacedParts

                        val updatedBodyChangeItems = constantData.bodyChangeList.map {
                            // Saved ids are a comma-separated string. For example, "3,7" marks the
                            // items whose values are 3 and 7, and null marks none. Matching is
                            // exact after the split, so " 7" would not match "7".
                            CarPricePickerSheetItem(
                                id = it.value,
                                label = it.label,
                                isSelected = selectedBodyChangeIds?.split(",")?.contains(it.value) ?: false
                            )
                        }.toImmutableList()

                        val updatedBodyStatusItems = constantData.bodyStatusList.map {
                            CarPricePickerSheetItem(
                                id = it.value,
                                label = it.label,
                                isSelected = selectedBodyStatusIds?.split(",")?.contains(it.value) ?: false
                            )
                        }.toImmutableList()

                        val selectedColorId = selectedCar.color
                        val updatedColorItems = constantData.colorList.map {
                            // Color allows a single choice, so it is a plain equality check
                            // instead of a split.
                            CarPricePickerSheetItem(
                                id = it.value,
                                label = it.label,
                                isSelected = selectedColorId == it.value
                            )
                        }.toImmutableList()

                        _mutableState.updateAndGet {
                            // Model, type and year labels come straight from the config, with null
                            // shown as "". Piece labels are null when nothing is selected, and the
                            // color label is "" when no color matches.
                            it.copy(
                                currentCar = selectedCar,
                                carPriceForm = it.carPriceForm.copy(
                                    modelLabel = configData.carModel ?: "",
                                    typeLabel = configData.carType ?: "",
                                    buildYearLabel = configData.buildYear ?: "",
                                    coloredPieceLabel = updatedBodyStatusItems.getSelectedItemLabels(),
                                    changedPieceLabel = updatedBodyChangeItems.getSelectedItemLabels(),
                                    colorLabel = updatedColorItems.find { item -> item.isSelected }?.label ?: "",
                                ),
                                colorList = updatedColorItems,
                                coloredPiecesList = updatedBodyStatusItems,
                                changedPiecesList = updatedBodyChangeItems
                            )
                        }
                    },
                    onFailure = {}
                )
        }
    }

    /**
     * Writes the tapped row into the open picker's list, the form's label and the car: a model
     * offers its types and build years (type and year are picked again; the type names the model
     * on the car); the body pickers toggle.
     */
    private fun onPickerSheetItemPress(item: CarPricePickerSheetItem) {
        _mutableState.updateAndGet { state ->
            val car = state.currentCar
            val form = state.carPriceForm
            // picked keeps exactly one row selected, for single-choice pickers, while toggled
            // flips only the tapped row, for multi-choice pickers. Elements that are not picker
            // items are dropped by filterIsInstance.
            val picked = { list: ImmutableList<Any> ->
                list.filterIsInstance<CarPricePickerSheetItem>().map { it.copy(isSelected = it.id == item.id) }.toImmutableList()
            }
            val toggled = { list: ImmutableList<Any> ->
                list.filterIsInstance<CarPricePickerSheetItem>().map { if (it.id == item.id) it.copy(isSelected = !it.isSelected) else it }.toImmutableList()
            }
            when (state.pickerSheetType) {
                CarPricePickerSheetType.CAR_MODEL -> {
                    // The model is looked up in the latest search results by id. If it is not
                    // there, the type and build-year lists become empty.
                    val model = state.searchModelResult.filterIsInstance<CarPriceBrandItemUiModel>().firstOrNull { it.modelId.toString() == item.id }
                    // A new model clears type and year on both the car and the form. It enables
                    // the type field and disables the year field until a type is picked. Types are
                    // de-duplicated by carTypeId, and every new row starts unselected.
                    state.copy(
                        currentCar = car.copy(carTypeId = null, buildYear = null),
                        carPriceForm = form.copy(modelLabel = item.label, typeLabel = "", isTypeFieldEnable = true, buildYearLabel = "", isBuildYearFieldEnable = false),
                        carModelList = picked(state.carModelList),
                        carTypeList = model?.carTypes.orEmpty().filterIsInstance<CarPriceBrandTypeUiModel>().distinctBy { it.carTypeId }
                            .map { CarPricePickerSheetItem(it.carTypeId.toString(), it.carTypeName, false) }.toImmutableList(),
                        carBuildYearList = model?.buildYears.orEmpty().map { CarPricePickerSheetItem(it.toString(), it.toString(), false) }.toImmutableList(),
                    )
                }
                // Picking a type enables the build-year field but does not clear a year already
                // chosen.
                CarPricePickerSheetType.CAR_TYPE -> state.copy(currentCar = car.copy(carTypeId = item.id),
                    carPriceForm = form.copy(typeLabel = item.label, isBuildYearFieldEnable = true), carTypeList = picked(state.carTypeList))
                CarPricePickerSheetType.BUILD_YEAR -> state.copy(currentCar = car.copy(buildYear = item.id),
                    carPriceForm = form.copy(buildYearLabel = item.label), carBuildYearList = picked(state.carBuildYearList))
                CarPricePickerSheetType.COLOR -> state.copy(currentCar = car.copy(color = item.id),
                    carPriceForm = form.copy(colorLabel = item.label), colorList = picked(state.colorList))
                // For example, with "2" selected, tapping "5" gives bodyStatus "2,5". Tapping "2"
                // again then gives "5". With nothing left, bodyStatus becomes "" while the label
                // becomes null.
                CarPricePickerSheetType.COLORED_PIECES -> toggled(state.coloredPiecesList).let {
                    state.copy(currentCar = car.copy(bodyStatus = it.getSelectedItemId()),
                        carPriceForm = form.copy(coloredPieceLabel = it.getSelectedItemLabels()), coloredPiecesList = it)
                }
                CarPricePickerSheetType.CHANGED_PIECES -> toggled(state.changedPiecesList).let {
                    state.copy(currentCar = car.copy(replacedParts = it.getSelectedItemId()),
                        carPriceForm = form.copy(changedPieceLabel = it.getSelectedItemLabels()), changedPiecesList = it)
                }
                // No picker is open, so the tap leaves the state as it is.
                CarPricePickerSheetType.NONE -> state
            }
        }
    }

    /**
     * The id and body are both read from the state when the coroutine starts, so later edits are
     * not part of this request.
     */
    private fun updateCar() {
        viewModelScope.launch {
            // ClosePage is sent only from this callback, so the page stays open unless the
            // repository invokes it; a refusal shows the API's error and leaves the form open.
            carRepository.updateCar(
                carId = _mutableState.value.currentCar.id,
                updatedCar = _mutableState.value.currentCar.asDto(),
                onSucceed = {
                effectChannel.send(CarInformationContract.Effect.ClosePage)
            }, onFailed = { showAlertUseCase.apiErrorAlert(it) })
        }
    }

    /**
     * Returns "" when nothing is selected, so the car gets an empty string rather than null.
     */
    private fun ImmutableList<CarPricePickerSheetItem>.getSelectedItemId() =
        filter { it.isSelected }.joinToString(",") { it.id }

    /**
     * Returns null instead of "" when nothing is selected, matching how labels are built at load
     * time.
     */
    private fun ImmutableList<CarPricePickerSheetItem>.getSelectedItemLabels(): String? =
        filter { it.isSelected }.joinToString(",") { it.label }
            .takeIf { it.isNotEmpty() }

}
