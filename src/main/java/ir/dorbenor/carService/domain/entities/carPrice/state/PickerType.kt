/*
 * Models the state of a selection picker as a sealed set of variants, one per kind of car
 * attribute, each carrying the same UI fields with its own defaults. The variants differ only in
 * those defaults and in CarModel's extra originalList field. Being data classes, each variant can
 * be updated with copy, and a when over PickerType can cover every subtype exhaustively.
 */
package ir.dorbenor.carService.domain.entities.carPrice.state

import ir.dorbenor.carService.domain.entities.carPrice.CarPriceBrandSearchResponseItem
import ir.dorbenor.core.domain.UiState

sealed class PickerType {
    /**
     * Every variant starts with UiState.Empty here.
     */
    abstract val list: UiState
    abstract val hasSearchBar: Boolean
    abstract val searchText: String
    /**
     * Defaults to false in all six variants, so the confirm button starts disabled until an
     * instance sets it to true.
     */
    abstract val isConfirmButtonEnabled: Boolean
    abstract val pickerHasNoneItem: Boolean
    /**
     * The default is CarPriceItemModel(null, "none", "") in every variant; pickerHasNoneItem is
     * the flag that defaults to true only for the two piece variants.
     */
    abstract val noneItem: CarPriceItemModel
    abstract val isSelectMenuEnable: Boolean
    /**
     * The only variant whose search bar defaults to on, and the only one with an extra field
     * beyond the shared ones.
     */
    data class CarModel(
        override val list: UiState = UiState.Empty,
        override val hasSearchBar: Boolean = true,
        override val searchText: String = "",
        override val isConfirmButtonEnabled: Boolean = false,
        override val pickerHasNoneItem: Boolean = false,
        override val noneItem: CarPriceItemModel = CarPriceItemModel(null, "none", ""),
        override val isSelectMenuEnable: Boolean = true,
        val originalList: List<CarPriceBrandSearchResponseItem>? = null,
    ) : PickerType()

    /**
     * Year picker: the search bar and select menu both default to off.
     */
    data class CarYear(
        override val list: UiState = UiState.Empty,
        override val hasSearchBar: Boolean = false,
        override val searchText: String = "",
        override val isConfirmButtonEnabled: Boolean = false,
        override val pickerHasNoneItem: Boolean = false,
        override val noneItem: CarPriceItemModel = CarPriceItemModel(null, "none", ""),
        override val isSelectMenuEnable: Boolean = false,
    ) : PickerType()

    /**
     * Same defaults as CarYear, with the search bar and select menu off.
     */
    data class CarType(
        override val list: UiState = UiState.Empty,
        override val hasSearchBar: Boolean = false,
        override val searchText: String = "",
        override val isConfirmButtonEnabled: Boolean = false,
        override val pickerHasNoneItem: Boolean = false,
        override val noneItem: CarPriceItemModel = CarPriceItemModel(null, "none", ""),
        override val isSelectMenuEnable: Boolean = false,
    ) : PickerType()

    /**
     * Differs from CarType only in that isSelectMenuEnable defaults to true.
     */
    data class CarColor(
        override val list: UiState = UiState.Empty,
        override val hasSearchBar: Boolean = false,
        override val searchText: String = "",
        override val isConfirmButtonEnabled: Boolean = false,
        override val pickerHasNoneItem: Boolean = false,
        override val noneItem: CarPriceItemModel = CarPriceItemModel(null, "none", ""),
        override val isSelectMenuEnable: Boolean = true,
    ) : PickerType()

    /**
     * With CarChangedPiece, the only variants whose pickerHasNoneItem defaults to true.
     */
    data class CarColoredPiece(
        override val list: UiState = UiState.Empty,
        override val hasSearchBar: Boolean = false,
        override val searchText: String = "",
        override val isConfirmButtonEnabled: Boolean = false,
        override val pickerHasNoneItem: Boolean = true,
        override val noneItem: CarPriceItemModel = CarPriceItemModel(null, "none", ""),
        override val isSelectMenuEnable: Boolean = true,
    ) : PickerType()

    /**
     * Its defaults are identical to CarColoredPiece's.
     */
    data class CarChangedPiece(
        override val list: UiState = UiState.Empty,
        override val hasSearchBar: Boolean = false,
        override val searchText: String = "",
        override val isConfirmButtonEnabled: Boolean = false,
        override val pickerHasNoneItem: Boolean = true,
        override val noneItem: CarPriceItemModel = CarPriceItemModel(null, "none", ""),
        override val isSelectMenuEnable: Boolean = true,
    ) : PickerType()
}
