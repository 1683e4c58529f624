/*
 * Turns each GasStationContract.Effect into one side effect: going back, opening the detail route,
 * opening navigation apps, showing a snackbar, or starting the location flow. Any other effect is
 * ignored. navController is a function and is called anew for each navigation effect. invoke
 * suspends while a snackbar is showing. Location results go back to the view model as events
 * through the dispatcher.
 */
package ir.dorbenor.map.presentation.screen

import android.Manifest
import android.content.Context
import android.location.LocationManager
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.material.SnackbarHostState
import androidx.navigation.NavController
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MultiplePermissionsState
import ir.dorbenor.map.presentation.viewmodel.GasStationContract

@OptIn(ExperimentalPermissionsApi::class)
class GasStationScreenEffectHandler(
    private val navController: () -> NavController,
    private val context: Context,
    private val snackBarHostState: SnackbarHostState,
    private val permissionState: MultiplePermissionsState,
    private val requestPermissionLauncher: ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>,
    private val dispatcher: (GasStationContract.Event) -> Unit,
) {
    suspend operator fun invoke(effect: GasStationContract.Effect) {
        when (effect) {
            GasStationContract.Effect.ClosePage -> navController().navigateUp()

            is GasStationContract.Effect.NavigateToGasStationDetailScreen -> {
                // An id of 42 gives the route "GasStationDetailScreen/42", which has to match the
                // route registered in the nav graph.
                navController().navigate(
                        route = "GasStationDetailScreen/" + effect.gasStationId
                )
            }

            is GasStationContract.Effect.OpenNavigationApps -> {
                openNavigationApps(
                        context = context,
                        latitude = effect.latitude,
                        longitude = effect.longitude
                )
            }

            is GasStationContract.Effect.ShowMessage -> {
                // showSnackbar suspends until the snackbar is dismissed or times out, so invoke
                // returns only after that.
                snackBarHostState.showSnackbar(effect.snackBar.message)
            }

            is GasStationContract.Effect.RequestPermission -> {
                // While any location permission is missing, this only launches the system request,
                // and the result goes to the launcher's own callback.
                if (!permissionState.allPermissionsGranted) {
                    // Request location permissions
                    requestPermissionLauncher.launch(
                            arrayOf(
                                    Manifest.permission.ACCESS_COARSE_LOCATION,
                                    Manifest.permission.ACCESS_FINE_LOCATION
                            )
                    )
                } else {
                    // This checks the network location provider. A missing LocationManager counts
                    // as disabled.
                    val locationManager =
                            context.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
                    val isGpsEnabled = locationManager
                            ?.isProviderEnabled(LocationManager.NETWORK_PROVIDER) ?: false
                    // With the provider off, this asks the view model to show the turn-on-location
                    // dialog instead of fetching a position.
                    if (!isGpsEnabled) {
                        dispatcher(GasStationContract.Event.SetTurnOnLocationDialogVisibility(true))
                    } else {
                        // Get current location
                        getCurrentLocation(context) {
                            // Every event that getCurrentLocation produces is forwarded unchanged.
                            dispatcher(it)
                        }
                    }

                }
            }

            else -> {

            }
        }
    }
}
