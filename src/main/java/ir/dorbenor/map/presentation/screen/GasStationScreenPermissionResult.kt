package ir.dorbenor.map.presentation.screen

// Result callback of the location permission request; the result is not used.
object GasStationScreenPermissionResult : (Map<String, Boolean>) -> Unit {
    /**
     * Empty: the granted map is dropped and nothing is dispatched here.
     */
    override fun invoke(permissions: Map<String, Boolean>) {
    }
}
