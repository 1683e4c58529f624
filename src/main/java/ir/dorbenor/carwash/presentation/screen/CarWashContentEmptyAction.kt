/*
 * A shared no-argument action that does nothing when invoked.
 */
package ir.dorbenor.carwash.presentation.screen

object CarWashContentEmptyAction : () -> Unit {
    override fun invoke() {
        // no content
    }
}
