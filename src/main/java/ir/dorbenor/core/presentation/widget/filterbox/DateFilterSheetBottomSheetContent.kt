/*
 * Keeps the date filter's values and callbacks as constructor fields and draws them when invoke
 * runs inside composition. The frame comes from BottomSheetTemplate on the stored BoxScope, and
 * its body is an InvoiceScreenLambda built from the same fields and invoked at once.
 */
package ir.dorbenor.core.presentation.widget.filterbox

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import ir.dorbenor.carService.presentation.road.sheet.DateInputItem
import ir.dorbenor.carService.presentation.road.viewModel.DateRangeModel
import ir.dorbenor.payment.presentation.screen.invoice.InvoiceScreenLambda
import ir.dorbenor.core.presentation.widget.bottomSheet.BottomSheetTemplate

/**
 * Shows the date filter content inside a BottomSheetTemplate.
 */
class DateFilterSheetBottomSheetContent(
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
        // Called on the stored scope because BottomSheetTemplate is a BoxScope extension;
        // onOutSidePressed goes to both the frame and the body.
        scope.BottomSheetTemplate(
            isVisible = isVisible,
            onOutSidePressed = onOutSidePressed
        ) {
            // The arguments are positional and must keep InvoiceScreenLambda's parameter order;
            // the trailing () draws it.
            InvoiceScreenLambda(
                onOutSidePressed,
                dateRange,
                onDateRangeClicked,
                dateFromIsFilled,
                dateFromTitle,
                dateToIsFilled,
                dateToTitle,
                onDateChoose,
                onApplyFilterClicked
            )()
        }
    }
}
