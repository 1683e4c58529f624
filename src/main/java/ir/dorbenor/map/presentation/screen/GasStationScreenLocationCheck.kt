/*
 * Fetches the current location once all location permissions are granted, and forwards each
 * resulting event to the dispatcher. The effect is keyed on allPermissionsGranted, so it reruns
 * only when that flag changes, and it does nothing while the flag is false.
 */
package ir.dorbenor.map.presentation.screen

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MultiplePermissionsState
import ir.dorbenor.map.presentation.viewmodel.GasStationContract

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun GasStationScreenLocationCheck(
    permissionState: MultiplePermissionsState, context: Context,
    dispatcher: (GasStationContract.Event) -> Unit
) {
    LaunchedEffect(permissionState.allPermissionsGranted) {
        if (permissionState.allPermissionsGranted) {
            getCurrentLocation(context) {
                dispatcher(it)
            }
        }
    }
}
