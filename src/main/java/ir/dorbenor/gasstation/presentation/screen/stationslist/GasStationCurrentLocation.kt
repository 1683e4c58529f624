package ir.dorbenor.gasstation.presentation.screen.stationslist

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationManager
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import ir.dorbenor.gasstation.presentation.viewmodel.GasStationContract

/** Asks Android's location service once for the current position; callers check the permission first. */
@SuppressLint("MissingPermission")
fun getCurrentLocation(context: Context, onLocation: (Location) -> Unit) {
    val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager? ?: return
    LocationManagerCompat.getCurrentLocation(
        locationManager, LocationManager.NETWORK_PROVIDER, null as android.os.CancellationSignal?, ContextCompat.getMainExecutor(context),
        androidx.core.util.Consumer<Location?> { location -> location?.let(onLocation) })
}

/** Hands a received position to the gas station page as LocationReceived. */
class LocationResultHandler(private val dispatcher: (GasStationContract.Event) -> Unit) : (Location) -> Unit {
    override fun invoke(location: Location) {
        dispatcher(GasStationContract.Event.LocationReceived(location.latitude, location.longitude))
    }
}
