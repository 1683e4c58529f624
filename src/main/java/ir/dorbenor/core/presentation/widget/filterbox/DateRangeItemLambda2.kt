/*
 * A suspending no-argument callback bound to one DateRangeModel; each call forwards that same
 * model to onItemClicked without suspending.
 */
package ir.dorbenor.core.presentation.widget.filterbox

import ir.dorbenor.carService.presentation.road.viewModel.DateRangeModel

/**
 * Passes the item's model to onItemClicked.
 */
class DateRangeItemLambda2(
    private val onItemClicked: (DateRangeModel) -> Unit,
    private val model: DateRangeModel
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        onItemClicked.invoke(model)
    }
}
