/*
 * Callable object that does nothing when invoked, usable wherever a no-argument Unit callback is
 * required.
 */
package ir.dorbenor.carService.presentation.carServiceList.screen

object CarServiceItemsNoOp : () -> Unit {
    override fun invoke() {}
}
