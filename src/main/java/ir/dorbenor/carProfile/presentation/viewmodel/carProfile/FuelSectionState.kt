/*
 * Holds the fuel part of the car profile state: a loading flag, whether the super option is
 * selected, the chosen menu item and immutable lists of chart and menu items. The short
 * constructor takes only the selected item and the two lists, and sets loading and isSuperSelected
 * to false. EMPTY pairs the empty menu item with empty persistent lists.
 */
package ir.dorbenor.carProfile.presentation.viewmodel.carProfile

import ir.dorbenor.carProfile.presentation.model.carProfile.CarProfileUiModel
import ir.dorbenor.carProfile.presentation.model.carProfile.FuelChartItemUiModel
import ir.dorbenor.carProfile.presentation.model.carProfile.FuelMenuItemUiModel

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

data class FuelSectionState(
    val loading: Boolean,
    val isSuperSelected: Boolean,
    val menuSelectedItem: FuelMenuItemUiModel,
    val chartItems: ImmutableList<FuelChartItemUiModel>,
    val menuItems: ImmutableList<FuelMenuItemUiModel>,
) {

    constructor(
        model: FuelMenuItemUiModel,
        chartItems: ImmutableList<FuelChartItemUiModel>,
        menuItems: ImmutableList<FuelMenuItemUiModel>,
    ) : this(
        loading = false,
        isSuperSelected = false,
        menuSelectedItem = model,
        chartItems = chartItems,
        menuItems = menuItems

    )

    companion object {
        val EMPTY = FuelSectionState(
            model = FuelMenuItemUiModel.EMPTY,
            chartItems = persistentListOf(),
            menuItems = persistentListOf(),
        )
        // Reads its lists from the preview car profile's fuel consumption chart layout and menu,
        // so those must already be set up when this companion initializes.
        val PREVIEW = FuelSectionState(
            model = FuelMenuItemUiModel.PREVIEW,
            chartItems = CarProfileUiModel.PREVIEW.fuelConsumption.chartLayout.chartItems,
            menuItems = CarProfileUiModel.PREVIEW.fuelConsumption.menu.items
        )
    }
}
