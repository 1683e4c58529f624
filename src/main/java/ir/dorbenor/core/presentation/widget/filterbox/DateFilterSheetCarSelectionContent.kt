/*
 * Places a fixed-height LazyColumn at the bottom center of a Box and fills it with the items that
 * CarSelectionSheetLambda adds from the stored date range, car and callbacks. Apart from layout
 * the class does no work of its own: every constructor value is handed on unchanged when invoke
 * runs in composition.
 */
package ir.dorbenor.core.presentation.widget.filterbox

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.requiredHeightIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import ir.dorbenor.carService.presentation.road.viewModel.DateRangeModel
import ir.dorbenor.core.domain.entity.car.Car
import ir.dorbenor.core.presentation.UiConstant
import ir.dorbenor.home.presentation.screen.HomeScreenLambda
import ir.dorbenor.home.presentation.widget.sheet.CarSelectionSheetLambda

/**
 * Lays out the car selection list at the bottom of a Box, leaving room below it for a button.
 */
class DateFilterSheetCarSelectionContent(
    private val dateRange: List<DateRangeModel>,
    private val car: Car?,
    private val onOutSidePressed: () -> Unit,
    private val isVisible: Boolean,
    private val dateFromIsFilled: () -> Unit,
    private val onDateRangeClicked: (DateRangeModel) -> Unit,
    private val onDateChoose: HomeScreenLambda,
    private val onApplyFilterClicked: (Car) -> Unit,
    private val dateToIsFilled: (Car) -> Unit,
    private val dateFromTitle: (Car) -> Unit,
    private val dateToTitle: (Car) -> Unit
) {
    @Composable
    operator fun invoke() {
        // BottomCenter pins the list to the bottom edge whenever the Box is taller than the list.
        Box(
            modifier = Modifier,
            contentAlignment = Alignment.BottomCenter
        ) {
            // requiredHeightIn holds the list between 550 and 600 dp whatever the parent offers.
            // The bottom content padding of one button height plus 48 dp lets the last items
            // scroll above that strip. CarSelectionSheetLambda takes its arguments by position,
            // and four of them share the type (Car) -> Unit, so a swapped order would still
            // compile.
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .requiredHeightIn(
                        min = 550.dp,
                        max = 600.dp
                    )
                    .graphicsLayer(),
                contentPadding = PaddingValues(bottom = UiConstant.ButtonDefaultHeight + 48.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                content = CarSelectionSheetLambda(
                    dateRange,
                    car,
                    onOutSidePressed,
                    isVisible,
                    dateFromIsFilled,
                    onDateRangeClicked,
                    onDateChoose,
                    onApplyFilterClicked,
                    dateToIsFilled,
                    dateFromTitle,
                    dateToTitle
                )
            )
        }
    }
}
