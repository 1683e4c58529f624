/*
 * Captures one composable call's arguments in eleven shared value slots plus two flag words, and
 * invoke casts them back to call AddFuelSheetContent or InvoiceMainContent. A field's name only
 * fits classId 0. For 1 and 2 the constructor decides what a slot holds, so a constructor and its
 * invoke branch must change together.
 */
package ir.dorbenor.fuelTracker.presentation.sheet.addFuel

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer

import androidx.compose.runtime.updateChangedFlags
import ir.dorbenor.payment.presentation.screen.invoice.InvoiceMainContent

import ir.dorbenor.carService.presentation.calendar.domain.entity.CalendarDay
import ir.dorbenor.core.domain.entity.car.Car
import ir.dorbenor.fuelTracker.presentation.fuelList.viewModel.AddFuelData
import ir.dorbenor.fuelTracker.presentation.model.CarInfoForSheetHeaderModel
import ir.dorbenor.payment.presentation.model.InvoiceUiState


// Three composable lambdas share this class; classId selects which one runs and how the shared slots are read.
class `AddFuelSheetKt$AddFuelSheet$1$1` : Function2<Composer, Int, Unit> {
    val classId: Int
    /**
     * Holds the Car for classId 0, the currency String for 1 and the BoxScope for 2. invoke casts
     * it per case, so a mismatched value fails at that cast.
     */
    val carInfo: Any?
    val onOutSidePressed: Any?
    val currency: String
    /**
     * Holds a CalendarDay for classIds 0 and 1, and the String text1 for 2.
     */
    val selectedDate: Any?
    val fuelPriceModels: Any?
    val fuelState: Any?
    val carInfoForHeader: Any?
    val isCalendarSheetVisible: Function1<*, *>
    val onLiterValueChange: Function1<*, *>
    val onKilometerValueChange: Function1<*, *>
    val onFuelPriceItemPress: Function1<*, *>
    /**
     * Change flags of the enclosing call, with three bits per parameter. Case 0 re-packs them,
     * while cases 1 and 2 pass them on.
     */
    val dirty: Int
    val dirty1: Int

    constructor(
        carInfo: Car,
        onOutSidePressed: () -> Unit,
        isCalendarSheetVisible: Function1<*, *>,
        selectedDate: CalendarDay,
        fuelPriceModels: List<*>,
        currency: String,
        fuelState: AddFuelData,
        carInfoForHeader: CarInfoForSheetHeaderModel,
        onLiterValueChange: Function1<*, *>,
        onKilometerValueChange: Function1<*, *>,
        onFuelPriceItemPress: Function1<*, *>,
        dirty: Int,
        dirty1: Int,
    ) {
        // Selects the branch that reads the license out of the stored Car on each invoke.
        this.classId = 0
        this.carInfo = carInfo
        this.onOutSidePressed = onOutSidePressed
        this.isCalendarSheetVisible = isCalendarSheetVisible
        this.selectedDate = selectedDate
        this.fuelPriceModels = fuelPriceModels
        this.currency = currency
        this.fuelState = fuelState
        this.carInfoForHeader = carInfoForHeader
        this.onLiterValueChange = onLiterValueChange
        this.onKilometerValueChange = onKilometerValueChange
        this.onFuelPriceItemPress = onFuelPriceItemPress
        this.dirty = dirty
        this.dirty1 = dirty1
    }

    // Restart lambda of AddFuelSheetContent: the license goes into the currency slot, the currency into the carInfo slot.
    constructor(
        onOutSidePressed: () -> Unit,
        license: String,
        isCalendarSheetVisible: Function1<*, *>,
        selectedDate: CalendarDay,
        fuelPriceModels: List<*>,
        currency: String,
        fuelState: AddFuelData,
        carInfoForHeader: CarInfoForSheetHeaderModel,
        onLiterValueChange: Function1<*, *>,
        onKilometerValueChange: Function1<*, *>,
        onFuelPriceItemPress: Function1<*, *>,
        dirty: Int,
        dirty1: Int,
    ) {
        // invoke case 1 reads currency as the license and carInfo as the currency, so both reach
        // AddFuelSheetContent in their original order.
        this.classId = 1
        this.onOutSidePressed = onOutSidePressed
        this.currency = license
        this.isCalendarSheetVisible = isCalendarSheetVisible
        this.selectedDate = selectedDate
        this.fuelPriceModels = fuelPriceModels
        this.carInfo = currency
        this.fuelState = fuelState
        this.carInfoForHeader = carInfoForHeader
        this.onLiterValueChange = onLiterValueChange
        this.onKilometerValueChange = onKilometerValueChange
        this.onFuelPriceItemPress = onFuelPriceItemPress
        this.dirty = dirty
        this.dirty1 = dirty1
    }

    // Restart lambda of InvoiceMainContent.
    constructor(
        scope: BoxScope,
        state: InvoiceUiState,
        text: String,
        text1: String,
        text2: String,
        text3: String,
        text4: String,
        callback: Function1<*, *>,
        callback1: Function1<*, *>,
        callback2: Function1<*, *>,
        callback3: Function1<*, *>,
        dirty: Int,
        dirty1: Int,
    ) {
        // Stores the scope, the state, the five texts and the four callbacks in slot order. The
        // else branch reads them back in the same order.
        this.classId = 2
        this.carInfo = scope
        this.onOutSidePressed = state
        this.currency = text
        this.selectedDate = text1
        this.fuelPriceModels = text2
        this.fuelState = text3
        this.carInfoForHeader = text4
        this.isCalendarSheetVisible = callback
        this.onLiterValueChange = callback1
        this.onKilometerValueChange = callback2
        this.onFuelPriceItemPress = callback3
        this.dirty = dirty
        this.dirty1 = dirty1
    }

    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        when (classId) {
            0 -> {
                // 0xb keeps bit 0, the force bit, plus bits 1 and 3. A result of 2 means force is
                // clear and only bit 1 is set, and only then, with the composer skipping, is the
                // group skipped. For example, changed 3 has the force bit set and always composes.
                if ((changed and 0xb) == 2) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return
                    }
                }
                val license = (carInfo as Car).license
                // AddFuelSheet puts its parameter k in bits 3k+1 to 3k+3. Shifting by 9 moves each
                // group three slots down into AddFuelSheetContent's order. For example, currency
                // at slot 8 (bits 25-27) lands in bits 16-18, slot 5, which 0x70000 keeps.
                val shiftedDirty = dirty shr 9
                // dirty1 slots 0 to 2 (carInfoForHeader and the liter and kilometer callbacks)
                // move up seven slots to content slots 7 to 9. onFuelPriceItemPress, in dirty1
                // slot 3, reaches the second word through shr 9 and 0xe.
                val shiftedDirty1 = dirty1 shl 21
                // onOutSidePressed moves from slot 1 to slot 0 through shr 3 and 0xe. No mask
                // covers license's bits 4-6, so they stay zero.
                AddFuelSheetContent(
                    onOutSidePressed as Function0<*>,
                    license,
                    isCalendarSheetVisible,
                    selectedDate as CalendarDay,
                    fuelPriceModels as List<*>,
                    currency,
                    fuelState as AddFuelData,
                    carInfoForHeader as CarInfoForSheetHeaderModel,
                    onLiterValueChange,
                    onKilometerValueChange,
                    onFuelPriceItemPress,
                    composer,
                    (shiftedDirty and 0x380000) or ((dirty shr 3) and 0xe) or 0x9000 or (shiftedDirty and 0x380) or
                        (0x70000 and shiftedDirty) or (0x1c00000 and shiftedDirty1) or
                        (0xe000000 and shiftedDirty1) or (shiftedDirty1 and 0x70000000),
                    (dirty1 shr 9) and 0xe,
                )
            }
            // Bit 0 set on the stored flags makes the restarted call compose rather than skip.
            1 -> AddFuelSheetContent(
                onOutSidePressed as Function0<*>,
                currency,
                isCalendarSheetVisible,
                selectedDate as CalendarDay,
                fuelPriceModels as List<*>,
                carInfo as String,
                fuelState as AddFuelData,
                carInfoForHeader as CarInfoForSheetHeaderModel,
                onLiterValueChange,
                onKilometerValueChange,
                onFuelPriceItemPress,
                composer,
                updateChangedFlags(dirty or 1),
                updateChangedFlags(dirty1),
            )
            else -> InvoiceMainContent(
                carInfo as BoxScope,
                onOutSidePressed as InvoiceUiState,
                currency,
                selectedDate as String,
                fuelPriceModels as String,
                fuelState as String,
                carInfoForHeader as String,
                isCalendarSheetVisible,
                onLiterValueChange,
                onKilometerValueChange,
                onFuelPriceItemPress,
                composer,
                updateChangedFlags(dirty or 1),
                updateChangedFlags(dirty1),
            )
        }
    }
}
