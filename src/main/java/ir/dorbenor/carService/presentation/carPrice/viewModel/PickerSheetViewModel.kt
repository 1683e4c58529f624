/*
 * Drives a picker sheet for car prices. It debounces brand-search text before fetching brands, and
 * it turns item presses into new picker state. The picker state lives in CarPriceUseCase: each
 * press reads the open sheet's state from it and writes a new selection list, "none" item and form
 * item back through onPickerItemPress. Presses follow one of three rules: the "none" item itself,
 * multi-select pickers that have a "none" item, or plain single-select.
 */
package ir.dorbenor.carService.presentation.carPrice.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ir.dorbenor.core.domain.UiState
import ir.dorbenor.home.domain.entity.carPrice.state.CarPriceItemModel
import ir.dorbenor.home.domain.entity.carPrice.state.PickerType
import ir.dorbenor.home.domain.usecase.carPrice.CarPriceUseCase
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

/**
 * Needed because debounce is a FlowPreview API.
 */
@OptIn(FlowPreview::class)
class PickerSheetViewModel(
    private val carPriceUseCase: CarPriceUseCase,
) : ViewModel() {

    // ====================================================================================================
    // ============================================= Search query flow ====================================
    // ====================================================================================================
    private val _searchBrandQueryFlow = MutableStateFlow("")
    /**
     * Holds the coroutine that emitted the latest query; it is cancelled before each new emit.
     */
    private var searchCarBrandJob: Job? = null

    init {
        viewModelScope.launch {
            // Only a query that stays unchanged for 1000 ms reaches fetchCarBrand, and a repeat of
            // the last query is skipped. Empty text is dropped, so clearing the field triggers no
            // fetch.
            _searchBrandQueryFlow.debounce(1000).distinctUntilChanged()
                .filter { query -> query.isNotEmpty() }
                .collect { query ->
                    carPriceUseCase.fetchCarBrand(query)
                }
        }
    }

    fun onSearchCarBrand(query: String) {
        viewModelScope.launch {
            // The raw text goes to the use case at once, before the debounce, so the stored search
            // text follows every keystroke.
            carPriceUseCase.updateSearchTextValue(value = query)
            searchCarBrandJob?.cancel()
            searchCarBrandJob = viewModelScope.launch {
                _searchBrandQueryFlow.emit(query)
            }
        }
    }

    internal fun onPickerItemPress(item: CarPriceItemModel, isChecked: Boolean) {
        // A press on the item with id "none" always takes this branch, whatever isChecked says.
        if (item.id == "none") {
            // "None" pressed: select it, deselect every other item and clear the form item
            val pickerState = carPriceUseCase.getStateOfCurrentlyOpenPickerSheet()
            // If the list state holds no list, or an empty one, the press is ignored.
            val currentItems = pickerState.list.value as List<CarPriceItemModel>?
            if (!currentItems.isNullOrEmpty()) {
                val updatedNoneItem = item.copy(isSelected = true)
                // Every list item is deselected while the separate "none" item is sent as
                // selected. The empty CarPriceItemModel clears the form field.
                val updatedItems = currentItems.map { it.copy(isSelected = false) }
                val updatedPickerState = UiState.Success(updatedItems)
                val displayItem = CarPriceItemModel()
                viewModelScope.launch {
                    carPriceUseCase.onPickerItemPress(
                        type = pickerState,
                        list = updatedPickerState,
                        noneItem = updatedNoneItem,
                        formItem = displayItem,
                    )
                }
            }
        } else if (carPriceUseCase.getStateOfCurrentlyOpenPickerSheet().pickerHasNoneItem) {
            // checkbox: toggle the pressed item; "None" is selected only while no other item is selected
            val pickerState = carPriceUseCase.getStateOfCurrentlyOpenPickerSheet()
            val pickerStateItems = pickerState.list.value as List<CarPriceItemModel>?
            if (!pickerStateItems.isNullOrEmpty()) {
                val updatedItems = pickerStateItems.map {
                    if (it.id == item.id) {
                        it.copy(isSelected = isChecked)
                    } else {
                        it
                    }
                }
                val updatedPickerState = UiState.Success(updatedItems)
                val currentNoneItem = pickerState.noneItem
                val updatedNoneItem = if (pickerState.pickerHasNoneItem) {
                    // "None" ends up selected exactly when no list item remains selected; for
                    // example, unchecking the last checked item selects "None" again.
                    updatedItems.find { it.isSelected }.let { selectedItem ->
                        currentNoneItem.copy(
                            isSelected = selectedItem == null,
                        )
                    }
                } else {
                    currentNoneItem.copy(isSelected = true)
                }
                val selectedItems = updatedItems.filter { it.isSelected }
                // The form item joins all selected items. For selected labels "A", "B" with ids 1,
                // 2 it becomes label "A, B" and id "1,2" (labels use comma and space, ids a bare
                // comma). With nothing selected, both are null.
                val itemLabelText = if (selectedItems.isNotEmpty()) selectedItems.joinToString(
                    separator = ", ",
                ) { it.label.toString() } else null
                val itemIdText = if (selectedItems.isNotEmpty()) selectedItems.joinToString(
                    separator = ",",
                ) { it.id.toString() } else null
                val updatedItem = CarPriceItemModel(
                    label = itemLabelText,
                    id = itemIdText,
                )
                viewModelScope.launch {
                    carPriceUseCase.onPickerItemPress(
                        type = pickerState,
                        list = updatedPickerState,
                        noneItem = updatedNoneItem,
                        formItem = updatedItem,
                    )
                }
            }
        } else {
            // classic way: deselect all items, then select the one that was touched
            val pickerState = carPriceUseCase.getStateOfCurrentlyOpenPickerSheet()
            val pickerStateItems = pickerState.list.value as List<CarPriceItemModel>?
            if (!pickerStateItems.isNullOrEmpty()) {
                val updatedItems = pickerStateItems.map {
                    // Items are matched by uniqueKey rather than id, and isChecked is not used, so
                    // pressing an item always selects it and clears the others.
                    it.copy(isSelected = it.uniqueKey == item.uniqueKey)
                }
                val updatedPickerState = UiState.Success(updatedItems)
                // The form field gets only the pressed item's id and label.
                val updatedItem = CarPriceItemModel(
                    id = item.id,
                    label = item.label,
                )
                viewModelScope.launch {
                    // The "none" item is passed back unchanged in single-select mode.
                    carPriceUseCase.onPickerItemPress(
                        type = pickerState,
                        list = updatedPickerState,
                        noneItem = pickerState.noneItem,
                        formItem = updatedItem,
                    )
                }
                // Model and year pickers also notify the use case of the chosen item. Each runs in
                // its own coroutine, launched after the one that stores the selection.
                if (pickerState is PickerType.CarModel) {
                    viewModelScope.launch {
                        carPriceUseCase.onCarModelItemPress(item, pickerState)
                    }
                }
                if (pickerState is PickerType.CarYear) {
                    viewModelScope.launch {
                        carPriceUseCase.onCarYearItemPress(item)
                    }
                }
            }
        }
    }
}
