/*
 * Holds every argument of one FuelListContent call, including its two changed-flag words and the
 * default mask, and repeats that call whenever it is invoked with a Composer. It computes nothing
 * beyond adjusting the flags, and the flags argument of invoke is never read.
 */
package ir.dorbenor.fuelTracker.presentation.fuelList.screen

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer

import androidx.compose.runtime.updateChangedFlags

import ir.dorbenor.core.domain.entity.car.Car
import ir.dorbenor.fuelTracker.data.dataSource.model.FuelModel

import kotlin.Pair


 class FuelListContentCallLambda(
    private val currentCar: Car?,
    private val fuelModels: List<FuelModel>,
    private val lazyListState: LazyListState?,
    private val onEditButtonPressed: (fuelModel: FuelModel) -> Unit,
    private val onDeleteButtonPressed: (fuelModel: FuelModel) -> Unit,
    private val isItemExpanded: ((id: String ) -> Boolean)?,
    private val onItemExpand: (id: String) -> Unit,
    private val onItemCollapse: (id: String) -> Unit,
    private val onCarSelectionSheetClicked: () -> Unit,
    private val isSheetsVisible: Boolean,
    private val currencyFormat: Pair<Int, String>,
    private val changed: Int,
    private val changed1: Int,
    private val default: Int
 ) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        // The two flag words are treated differently: changed gets bit 1 ORed in before
        // updateChangedFlags, while changed1 goes through updateChangedFlags as stored. For
        // example, a stored changed of 0x4 becomes 0x5 before the update. default is forwarded
        // exactly as held.
        FuelListContent(
            currentCar = currentCar,
            fuelModels = fuelModels,
            lazyListState = lazyListState,
            onEditButtonPressed = onEditButtonPressed,
            onDeleteButtonPressed = onDeleteButtonPressed,
            isItemExpanded = isItemExpanded,
            onItemExpand = onItemExpand,
            onItemCollapse = onItemCollapse,
            onCarSelectionSheetClicked = onCarSelectionSheetClicked,
            isSheetsVisible = isSheetsVisible,
            currencyFormat = currencyFormat,
            composer = composer,
            changed = updateChangedFlags(changed or 1),
            changed1 = updateChangedFlags(changed1),
            default = default
        )
    }
}
