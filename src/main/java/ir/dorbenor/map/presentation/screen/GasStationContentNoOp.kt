package ir.dorbenor.map.presentation.screen

// Default callback of GasStationContent that does nothing.
object GasStationContentNoOp : () -> Unit {
    /**
     * Does nothing, so passing it leaves the action with no effect.
     */
    override fun invoke() {
    }
}
