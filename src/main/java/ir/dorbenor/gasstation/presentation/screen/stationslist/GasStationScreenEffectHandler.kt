/*
 * Turns each one-off effect from the gas station screen's contract into an action: navigation
 * callbacks, external navigation apps, snackbars or the location flow. If any location permission
 * is missing, the location flow asks for both coarse and fine permission. Otherwise it checks that
 * the network provider is on, then either fetches the current location or dispatches an event to
 * show the turn-on-location dialog. The function suspends while a snackbar is shown, so it must be
 * called from a coroutine.
 */
package ir.dorbenor.gasstation.presentation.screen.stationslist

import android.content.Context
import android.location.LocationManager

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.material.SnackbarHostState

import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MultiplePermissionsState

import ir.dorbenor.gasstation.presentation.viewmodel.GasStationContract

import ir.dorbenor.core.presentation.util.openNavigationApps

@OptIn(ExperimentalPermissionsApi::class)
internal suspend fun handleGasStationEffect(
    effect: GasStationContract.Effect,
    onBack: () -> Unit,
    onNavigateToScreen: (String) -> Unit,
    context: Context,
    snackBarHostState: SnackbarHostState,
    permissionState: MultiplePermissionsState,
    requestPermissionLauncher: ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>,
    dispatcher: (GasStationContract.Event) -> Unit
) {
    when (effect) {
        GasStationContract.Effect.ClosePage -> {
            onBack()
        }

        is GasStationContract.Effect.NavigateToGasStationDetailScreen -> {
            // The station id is appended to the route, so id 42 gives GasStationDetailScreen/42.
            onNavigateToScreen("GasStationDetailScreen/" + effect.gasStationId)
        }

        is GasStationContract.Effect.OpenNavigationApps -> {
            openNavigationApps(context, effect.latitude, effect.longitude)
        }

        GasStationContract.Effect.NavigateToCitySelectionScreen -> {
            // Concatenating the Boolean gives the query closeAfterSubmit=true.
            onNavigateToScreen(
                "GasStationCitySelectionScreen?closeAfterSubmit=" + true
            )
        }

        is GasStationContract.Effect.ShowMessage -> {
            // showSnackbar suspends until the snackbar is dismissed or times out, which delays the
            // return of this call.
            snackBarHostState.showSnackbar(effect.snackBar.message)
        }

        is GasStationContract.Effect.RequestPermission -> {
            if (!permissionState.allPermissionsGranted) {
                // This branch only starts the permission request and fetches no location in the
                // same call.
                requestPermissionLauncher.launch(
                    arrayOf(
                        android.Manifest.permission.ACCESS_COARSE_LOCATION,
                        android.Manifest.permission.ACCESS_FINE_LOCATION
                    )
                )
            } else {
                // A missing system service falls back to false, so it is treated as location being
                // turned off.
                val locationManager =
                    context.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
                val isLocationEnabled =
                    locationManager?.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                        ?: false

                if (isLocationEnabled) {
                    getCurrentLocation(
                        context,
                        LocationResultHandler(dispatcher)
                    )
                } else {
                    dispatcher(
                        GasStationContract.Event.SetTurnOnLocationDialogVisibility(
                            true
                        )
                    )
                }
            }
        }

        else -> {}
    }
}
