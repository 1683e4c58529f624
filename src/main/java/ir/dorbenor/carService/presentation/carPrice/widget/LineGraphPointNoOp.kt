/*
 * Accepts a point-click pair and ignores it, serving as a no-op callback.
 */
package ir.dorbenor.carService.presentation.carPrice.widget

internal object LineGraphPointNoOp : (Pair<Float, String>) -> Unit {
    override fun invoke(it: Pair<Float, String>) {
        // Empty
    }
}
