/*
 * Binds onDateChoose to DateInputItem.To behind a suspend () -> Unit, so it fits suspending click
 * handlers.
 */
package ir.dorbenor.core.presentation.widget.filterbox

import ir.dorbenor.carService.presentation.road.sheet.DateInputItem

class DateRangeToLambda2(
    private val onDateChoose: (DateInputItem) -> Unit
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        onDateChoose(DateInputItem.To)
    }
}
