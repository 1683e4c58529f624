/*
 * Immutable state for the fuel list screen: car info, the fuels load state, fuel prices, which
 * bottom sheets are open, the picked date, the fuel being edited, currency format and add-fuel
 * form data.
 */
package ir.dorbenor.fuelTracker.presentation.fuelList.viewModel

import ir.dorbenor.carService.presentation.calendar.domain.entity.CalendarDay
import ir.dorbenor.core.domain.UiState
import ir.dorbenor.fuelTracker.data.dataSource.model.FuelModel
import ir.dorbenor.fuelTracker.presentation.model.CarInfoForSheetHeaderModel

/**
 * The Pair and UiState fields are star-projected, so their contents must be cast before typed use.
 */
data class FuelUiState(
    val carsInfo: Pair<*, *>,
    val fuels: UiState<*>,
    val fuelPricesModel: Pair<*, *>,
    val isAddNewFuelSheetVisible: Boolean,
    val isFuelPricesSheetVisible: Boolean,
    val expandedFuelSelectItems: List<*>,
    val isCarSelectionSheetVisible: Boolean,
    val isCalendarSheetVisible: Boolean,
    val currentSelectedDate: CalendarDay?,
    val isDeleteFuelSheetVisible: Boolean,
    val currentFuelForEdit: FuelModel?,
    val currencyFormat: Pair<*, *>,
    val addFuelData: AddFuelData,
    val addFuelHeaderCarInfo: CarInfoForSheetHeaderModel,
    val navigateUp: Boolean,
)
