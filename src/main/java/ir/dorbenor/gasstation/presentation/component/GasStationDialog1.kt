/*
 * A singleton zero-argument callback that does nothing when invoked.
 */
package ir.dorbenor.gasstation.presentation.component

object GasStationDialog1 : Function0<Unit> {
    override fun invoke() {
        // No-op callback
    }
}
