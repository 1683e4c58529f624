package ir.dorbenor.assist.presentation.component

// Default click handler that does nothing
object FuelTrackerItemOnClick2 : () -> Unit {
    /**
     * One shared instance, so passing it as onClick allocates no lambda.
     */
    override fun invoke() {
    }
}
