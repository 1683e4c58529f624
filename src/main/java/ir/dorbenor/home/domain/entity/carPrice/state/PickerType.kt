/*
 * Describes which kind of car-price picker is shown and the settings it opens with, as one sealed
 * class with six data-class kinds. Each kind fills in the shared abstract properties with its own
 * defaults, so a `when` over PickerType can cover every case. Being data classes, the kinds can be
 * updated with `copy`, which keeps the kind while changing fields such as the search text or the
 * list.
 */
package ir.dorbenor.home.domain.entity.carPrice.state

import ir.dorbenor.core.domain.UiState
import ir.dorbenor.home.domain.entity.carPrice.carBrand.CarPriceBrandSearchResponseItem

sealed class PickerType {
    abstract val hasSearchBar: Boolean
    /**
     * The star projection leaves the item type open, so code reading the loaded items has to check
     * or cast it. Every kind starts as UiState.Empty.
     */
    abstract val list: UiState<*>
    /**
     * Every kind uses id "none" for this default entry. It matters only when pickerHasNoneItem is
     * true.
     */
    abstract val noneItem: CarPriceItemModel
    abstract val pickerHasNoneItem: Boolean
    abstract val searchText: String
    abstract val isConfirmButtonEnabled: Boolean
    abstract val isSelectMenuEnable: Boolean

    /**
     * Has no search bar and no select menu by default, the same defaults as CarYear.
     */
    data class CarType(
        override val list: UiState<*> = UiState.Empty,
        override val hasSearchBar: Boolean = false,
        override val searchText: String = "",
        override val isConfirmButtonEnabled: Boolean = false,
        override val pickerHasNoneItem: Boolean = false,
        override val noneItem: CarPriceItemModel = CarPriceItemModel(id = "none", label = ""),
        override val isSelectMenuEnable: Boolean = false
    ) : PickerType()

    /**
     * The only kind with the search bar on by default. originalList is the only field not shared
     * with the other kinds, and it is null until set.
     */
    data class CarModel(
        override val list: UiState<*> = UiState.Empty,
        override val hasSearchBar: Boolean = true,
        override val searchText: String = "",
        override val isConfirmButtonEnabled: Boolean = false,
        override val pickerHasNoneItem: Boolean = false,
        override val noneItem: CarPriceItemModel = CarPriceItemModel(id = "none", label = ""),
        override val isSelectMenuEnable: Boolean = true,
        val originalList: List<CarPriceBrandSearchResponseItem>? = null
    ) : PickerType()

    data class CarYear(
        override val list: UiState<*> = UiState.Empty,
        override val hasSearchBar: Boolean = false,
        override val searchText: String = "",
        override val isConfirmButtonEnabled: Boolean = false,
        override val pickerHasNoneItem: Boolean = false,
        override val noneItem: CarPriceItemModel = CarPriceItemModel(id = "none", label = ""),
        override val isSelectMenuEnable: Boolean = false
    ) : PickerType()

    /**
     * Defaults match CarChangedPiece: the none entry and the select menu are both on.
     */
    data class CarColoredPiece(
        override val list: UiState<*> = UiState.Empty,
        override val hasSearchBar: Boolean = false,
        override val searchText: String = "",
        override val isConfirmButtonEnabled: Boolean = false,
        override val pickerHasNoneItem: Boolean = true,
        override val noneItem: CarPriceItemModel = CarPriceItemModel(id = "none", label = ""),
        override val isSelectMenuEnable: Boolean = true
    ) : PickerType()

    /**
     * Keeps the select menu on but leaves out the none entry.
     */
    data class CarColor(
        override val list: UiState<*> = UiState.Empty,
        override val hasSearchBar: Boolean = false,
        override val searchText: String = "",
        override val isConfirmButtonEnabled: Boolean = false,
        override val pickerHasNoneItem: Boolean = false,
        override val noneItem: CarPriceItemModel = CarPriceItemModel(id = "none", label = ""),
        override val isSelectMenuEnable: Boolean = true
    ) : PickerType()

    data class CarChangedPiece(
        override val list: UiState<*> = UiState.Empty,
        override val hasSearchBar: Boolean = false,
        override val searchText: String = "",
        override val isConfirmButtonEnabled: Boolean = false,
        override val pickerHasNoneItem: Boolean = true,
        override val noneItem: CarPriceItemModel = CarPriceItemModel(id = "none", label = ""),
        override val isSelectMenuEnable: Boolean = true
    ) : PickerType()
}
