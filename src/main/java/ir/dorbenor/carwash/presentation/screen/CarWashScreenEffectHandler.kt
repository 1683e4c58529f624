/*
 * Carries out car wash view model effects on the screen side, using callbacks and Android objects
 * passed in at construction. handle routes each effect to one action: navigating to a detail
 * route, opening external navigation apps, closing the page, or a permission step. The permission
 * step launches the permission request, fetches the position and feeds it back, or asks for the
 * location dialog. Results reach the view model only through the dispatcher.
 */
package ir.dorbenor.carwash.presentation.screen

import ir.dorbenor.gasstation.presentation.screen.stationslist.getCurrentLocation
import android.content.Context
import android.location.Location
import android.location.LocationManager
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.material.SnackbarHostState
import ir.dorbenor.core.presentation.util.openNavigationApps
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MultiplePermissionsState
import ir.dorbenor.carwash.presentation.viewmodel.CarWashContract

@OptIn(ExperimentalPermissionsApi::class)
internal class CarWashScreenEffectHandler(
    private val onBackPressed: () -> Unit,
    private val onNavigateToScreen: (String) -> Unit,
    private val context: Context,
    private val snackBarHostState: SnackbarHostState,
    private val permissionState: MultiplePermissionsState,
    private val requestPermissionLauncher: ManagedActivityResultLauncher<Array<String>, Map<String, @JvmSuppressWildcards Boolean>>,
    private val dispatcher: (Any) -> Unit
) {
    fun handle(effect: CarWashContract.Effect) {
        when (effect) {
            is CarWashContract.Effect.NavigateToCarWashDetailScreen -> {
                // The id is appended as a path segment, so id "42" yields
                // "CarWashDetailScreen/42".
                onNavigateToScreen("CarWashDetailScreen/" + effect.id)
            }

            is CarWashContract.Effect.OpenNavigationApps -> {
                openNavigationApps(
                    context,
                    effect.latitude,
                    effect.longitude
                )
            }

            is CarWashContract.Effect.RequestPermission -> {
                // If any permission is missing, the launcher asks for coarse and fine location;
                // the result goes to the launcher's own callback, not back into this method.
                if (!permissionState.allPermissionsGranted) {
                    requestPermissionLauncher.launch(
                        arrayOf(
                            "android.permission.ACCESS_COARSE_LOCATION",
                            "android.permission.ACCESS_FINE_LOCATION"
                        )
                    )
                } else {
                    // The check uses the network provider. If the location service is missing, the
                    // null manager counts as off and the dialog branch runs.
                    val locationManager =
                        context.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
                    val isGpsOn =
                        locationManager?.isProviderEnabled(LocationManager.NETWORK_PROVIDER) ?: false
                    if (isGpsOn) {
                        getCurrentLocation(
                            context,
                            fun(location: Location) {
                                // The position is fed back to the view model, which searches near it.
                                dispatcher(
                                    CarWashContract.Event.LocationReceived(location.latitude, location.longitude)
                                )
                            })
                    } else {
                        dispatcher(
                            CarWashContract.Event.SetTurnOnLocationDialogVisibility(
                                visibility = true
                            )
                        )
                    }
                }
            }

            // ClosePage is matched as an object with no fields; handling it only calls
            // onBackPressed.
            CarWashContract.Effect.ClosePage -> {
                onBackPressed()
            }
        }
    }
}
