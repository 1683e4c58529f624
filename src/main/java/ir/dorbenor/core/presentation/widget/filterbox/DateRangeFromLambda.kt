package ir.dorbenor.core.presentation.widget.filterbox

import ir.dorbenor.carService.presentation.road.sheet.DateInputItem

/**
 * Reports that the From date input was chosen.
 */
class DateRangeFromLambda(
    private val onDateChoose: (DateInputItem) -> Unit
) : suspend () -> Unit {
    /**
     * Suspend only to match its function type; it reports DateInputItem.From and never suspends
     * itself.
     */
    override suspend operator fun invoke() {
        onDateChoose(DateInputItem.From)
    }
}
