/*
 * Builds the body of the lazy fuel list: one sticky header followed by one item slot per
 * FuelModel. The constructor values are split between a header callback and a FuelListItemsLambda.
 * Each of these is wrapped in composableLambdaInstance with a fixed key and tracking enabled, then
 * handed to the LazyListScope when invoke runs.
 */
package ir.dorbenor.fuelTracker.presentation.fuelList.screen

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.`BottomNavigationKt$BottomNavigationItem$2$1`

import ir.dorbenor.core.domain.entity.car.Car
import ir.dorbenor.fuelTracker.data.dataSource.model.FuelModel

import kotlin.Pair

import androidx.compose.runtime.internal.composableLambdaInstance

class FuelListContentLambda(
    private val fuelModels: List<FuelModel>,
    private val isSheetsVisible: Boolean,
    private val dirty: Int,
    private val onCarSelectionSheetClicked: () -> Unit,
    private val currentCar: Car?,
    private val onEditButtonPressed: (fuelModel: FuelModel) -> Unit,
    private val onDeleteButtonPressed: (fuelModel: FuelModel) -> Unit,
    private val isItemExpanded: ((id: String ) -> Boolean)?,
    private val onItemExpand: (id: String) -> Unit,
    private val onItemCollapse: (id: String) -> Unit,
    private val currencyFormat: Pair<Int, String>,
    private val dirty1: Int
) : Function1<LazyListScope, Unit> {
    @OptIn(ExperimentalFoundationApi::class)
    override fun invoke(scope: LazyListScope) {
        // The header gets only the sheet visibility, the dirty flags, the sheet-click callback and
        // the current car, which may be null.
        scope.stickyHeader(
            content = composableLambdaInstance(
                1937280100,
                `BottomNavigationKt$BottomNavigationItem$2$1`(
                    isSheetsVisible,
                    dirty,
                    onCarSelectionSheetClicked,
                    currentCar
                ),
                true
            )
        )
        // count equals fuelModels.size, so an empty list produces the header alone. Each item
        // index from 0 until that size is used by FuelListItemsLambda to read the same list
        // instance.
        scope.items(
            count = fuelModels.size,
            itemContent = composableLambdaInstance(-1608704354, FuelListItemsLambda(
                fuelModels = fuelModels,
                onEditButtonPressed = onEditButtonPressed,
                onDeleteButtonPressed = onDeleteButtonPressed,
                isItemExpanded = isItemExpanded,
                onItemExpand = onItemExpand,
                onItemCollapse = onItemCollapse,
                currencyFormat = currencyFormat,
                dirty = dirty,
                dirty1 = dirty1
            ), true)
        )
    }
}
