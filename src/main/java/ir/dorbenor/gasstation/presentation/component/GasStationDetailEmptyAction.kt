/*
 * A shared no-argument action that does nothing when invoked.
 */
package ir.dorbenor.gasstation.presentation.component

internal object GasStationDetailEmptyAction : () -> Unit {
    override fun invoke() = Unit
}
