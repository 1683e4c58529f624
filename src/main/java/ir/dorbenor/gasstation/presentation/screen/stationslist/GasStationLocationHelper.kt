/*
 * Asks for the current location only when every requested location permission is granted, and
 * hands the result to a LocationResultHandler that forwards events to the screen's dispatcher.
 */
package ir.dorbenor.gasstation.presentation.screen.stationslist

import android.content.Context

import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MultiplePermissionsState

import ir.dorbenor.gasstation.presentation.viewmodel.GasStationContract

@OptIn(ExperimentalPermissionsApi::class)
internal fun getLocationIfAllPermissionsGranted(
    permissionState: MultiplePermissionsState,
    context: Context,
    dispatcher: (GasStationContract.Event) -> Unit
) {
    // If any permission is missing, nothing is requested or dispatched.
    if (!permissionState.allPermissionsGranted) {
        return
    }
    getCurrentLocation(
        context,
        LocationResultHandler(dispatcher)
    )
}
