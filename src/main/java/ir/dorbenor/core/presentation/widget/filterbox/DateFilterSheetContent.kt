/*
 * Defers a call to the BoxScope extension DateFilterSheet. The scope, the visibility, the date
 * range, the From and To titles and filled flags, and the callbacks are stored at construction and
 * forwarded when invoke runs in composition.
 */
package ir.dorbenor.core.presentation.widget.filterbox

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import ir.dorbenor.carService.presentation.road.sheet.DateInputItem
import ir.dorbenor.carService.presentation.road.viewModel.DateRangeModel

/**
 * Calls DateFilterSheet again with the captured arguments.
 */
class DateFilterSheetContent(
    private val scope: BoxScope,
    private val isVisible: Boolean,
    private val onOutSidePressed: () -> Unit,
    private val dateRange: List<DateRangeModel>,
    private val onDateRangeClicked: (DateRangeModel) -> Unit,
    private val dateFromIsFilled: Boolean?,
    private val dateFromTitle: String,
    private val dateToIsFilled: Boolean?,
    private val dateToTitle: String,
    private val onDateChoose: (DateInputItem) -> Unit,
    private val onApplyFilterClicked: (DateRangeModel) -> Unit
) {
    @Composable
    operator fun invoke() {
        // Named arguments tie each field to its parameter, so reordering the constructor cannot
        // swap values. The stored values are fixed, so new state needs a new instance.
        scope.DateFilterSheet(
            isVisible = isVisible,
            onOutSidePressed = onOutSidePressed,
            dateRange = dateRange,
            onDateRangeClicked = onDateRangeClicked,
            dateFromIsFilled = dateFromIsFilled,
            dateFromTitle = dateFromTitle,
            dateToIsFilled = dateToIsFilled,
            dateToTitle = dateToTitle,
            onDateChoose = onDateChoose,
            onApplyFilterClicked = onApplyFilterClicked
        )
    }
}
