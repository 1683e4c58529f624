/*
 * Dispatches OnPermissionClicked inside a coroutine launched in the given scope, so it runs on
 * that scope's dispatcher.
 */
package ir.dorbenor.map.presentation.screen

import ir.dorbenor.map.presentation.viewmodel.GasStationContract
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun GasStationScreenPermissionClick(scope: CoroutineScope, dispatcher: (GasStationContract.Event) -> Unit) {
    scope.launch {
        dispatcher(GasStationContract.Event.OnPermissionClicked)
    }
}
