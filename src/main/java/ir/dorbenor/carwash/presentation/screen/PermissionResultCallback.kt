/*
 * A shared permission-result callback whose invoke ignores the map of results.
 */
package ir.dorbenor.carwash.presentation.screen

val permissionsResultCallBack: (Map<String, Boolean>) -> Unit =
    object : (Map<String, Boolean>) -> Unit {
        override fun invoke(p1: Map<String, Boolean>) {
        }
    }
