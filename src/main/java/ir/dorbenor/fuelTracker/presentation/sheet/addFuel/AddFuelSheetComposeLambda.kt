/*
 * Keeps every argument of one AddFuelSheet call so Compose can run it again. The constructor
 * captures the values and the three flag words. invoke then calls AddFuelSheet with them and with
 * the composer it is given.
 */
package ir.dorbenor.fuelTracker.presentation.sheet.addFuel

import androidx.compose.runtime.Composer

import androidx.compose.runtime.updateChangedFlags
import ir.dorbenor.fuelTracker.presentation.addFuel.sheet.AddFuelSheet

import ir.dorbenor.carService.presentation.calendar.domain.entity.CalendarDay
import ir.dorbenor.core.domain.entity.car.Car
import ir.dorbenor.fuelTracker.data.dataSource.model.FuelModel
import ir.dorbenor.fuelTracker.presentation.fuelList.viewModel.AddFuelData
import ir.dorbenor.fuelTracker.presentation.model.CarInfoForSheetHeaderModel


/**
 * Parameters follow AddFuelSheet's order. changed and changed1 carry three bits per parameter, and
 * default marks the arguments left at their default value.
 */
class `AddFuelSheetKt$AddFuelSheet$2`(
    val isVisible: Boolean,
    val onOutSidePressed: () -> Unit,
    val fuelToAdd: Function2<*, *, *>,
    val currentFuelForEdit: FuelModel?,
    val carInfo: Car,
    val isCalendarSheetVisible: Function1<*, *>,
    val selectedDate: CalendarDay,
    val fuelPriceModels: List<*>,
    val currency: String,
    val fuelState: AddFuelData,
    val carInfoForHeader: CarInfoForSheetHeaderModel,
    val onLiterValueChange: Function1<*, *>,
    val onKilometerValueChange: Function1<*, *>,
    val onFuelPriceItemPress: Function1<*, *>,
    val changed: Int,
    val changed1: Int,
    val default: Int,
) : Function2<Composer, Int, Unit> {
    // Restarts AddFuelSheet with the captured arguments; the incoming change flags are not used.
    override fun invoke(
        composer: Composer,
        changedFlags: Int,
    ) {
        // Setting bit 0 of the first flag word makes the rerun compose instead of skip. changed1
        // and default pass through otherwise unchanged.
        AddFuelSheet(
            isVisible,
            onOutSidePressed,
            fuelToAdd,
            currentFuelForEdit,
            carInfo,
            isCalendarSheetVisible,
            selectedDate,
            fuelPriceModels,
            currency,
            fuelState,
            carInfoForHeader,
            onLiterValueChange,
            onKilometerValueChange,
            onFuelPriceItemPress,
            composer,
            updateChangedFlags(changed or 1),
            updateChangedFlags(changed1),
            default,
        )
    }
}
