/*
 * Wraps a location request. When invoked, it acts only if every permission in the mutable state is
 * granted. It then asks getCurrentLocation for a position and dispatches that position's latitude
 * and longitude as a car wash navigation event; if any permission is missing, nothing is requested
 * or dispatched.
 */
package ir.dorbenor.carwash.presentation.screen

import app.components.getCurrentLocation
import android.content.Context
import android.location.Location
import com.google.accompanist.permissions.MutableMultiplePermissionsState
import ir.dorbenor.carwash.presentation.viewmodel.CarWashContract

internal class CarWashLocationRequest(private val permissionState: MutableMultiplePermissionsState,
    private val context: Context,
    private val dispatcher: (Any) -> Unit,
    ) {operator fun invoke() {
    if (permissionState.allPermissionsGranted) {
        getCurrentLocation(
            context,
        fun(location: Location) {
                dispatcher(
                    CarWashContract.Event.OnNavigationClicked(
                        location.latitude,
                        location.longitude
                    )
                )
            })
    }
} }
