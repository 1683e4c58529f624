package ir.dorbenor.gasstation.presentation.screen.stationslist

/**
 * One shared no-op callback of the permission launcher's result type.
 */
object PermissionResultIgnorer : (Map<String, Boolean>) -> Unit {
    override fun invoke(it: Map<String, Boolean>) {
        // The permission result is not used here.
    }
}
