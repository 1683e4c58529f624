/*
 * Reads device facts for the parcel stamps. GeoUtils gives the last known location and, if
 * possible, its address, but only when a location permission is granted. SimInfoHelper reads SIM
 * and carrier facts and turns failures into null. Each helper is built once with the app context
 * through its provider.
 */
package ir.dorravo.utils

import android.annotation.SuppressLint
import android.content.Context
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager
import ir.dorravo.internal.di.Context_Provider
import ir.dorravo.internal.utils.common.di.Provider



/** The device's last known place, read only with a location permission granted. */
internal class GeoUtils(private val context: Context) {
    class AddressInfo(val countryCode: String?, val adminArea: String?, val locality: String?) {
        /**
         * Null fields stay as null values in the map.
         */
        fun toMap() = mapOf("countryCode" to countryCode, "adminArea" to adminArea, "locality" to locality)
    }

    class LocationInfo(val latitude: Double, val longitude: Double, val addressInfo: AddressInfo?)

    @SuppressLint("MissingPermission")
    fun getLocationInfo(): LocationInfo? {
        /**
         * Either the coarse or the fine permission is enough; with neither, null is returned
         * before any system call.
         */
        if (!PermissionChecker.hasPermission(context, "android.permission.ACCESS_COARSE_LOCATION") &&
            !PermissionChecker.hasPermission(context, "android.permission.ACCESS_FINE_LOCATION")
        ) return null
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return null
        val location: Location = runCatching {
            // Takes the last fix of each enabled provider and keeps the newest. For example, a GPS
            // fix at time 100 and a network fix at time 200 give the network fix. No fix, or any
            // exception, gives null.
            manager.getProviders(true).mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time }
        }.getOrNull() ?: return null
        @Suppress("DEPRECATION")
        val address = runCatching {
            // Asks for one result and keeps the first. A failed lookup leaves the address null but
            // still returns the coordinates.
            Geocoder(context).getFromLocation(location.latitude, location.longitude, 1)?.firstOrNull()
        }.getOrNull()
        return LocationInfo(location.latitude, location.longitude,
            address?.let { AddressInfo(it.countryCode, it.adminArea, it.locality) })
    }
}

/** The SIM's facts; the ids need the phone-state permission, else they are null. */
internal class SimInfoHelper(private val context: Context) {
    /**
     * Looked up again on each access, and null if the service is not a TelephonyManager.
     */
    private val telephonyManager get() = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager

    @SuppressLint("MissingPermission", "HardwareIds")
    fun getImsi(): String? = runCatching {
        // Without READ_PHONE_STATE the result is null; any exception, such as a SecurityException,
        // also gives null.
        if (PermissionChecker.hasPermission(context, "android.permission.READ_PHONE_STATE")) telephonyManager?.subscriberId else null
    }.getOrNull()

    /**
     * Gives the same value as getImsi.
     */
    fun getSubscriberId(): String? = getImsi()

    /**
     * Null when the subscription service is not available or the call throws.
     */
    fun getActiveSubscriptionInfoCountMax(): Int? = runCatching {
        (context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE) as? SubscriptionManager)?.activeSubscriptionInfoCountMax
    }.getOrNull()

    /**
     * Not wrapped in runCatching; an empty operator name becomes null.
     */
    fun getCarrier(): String? = telephonyManager?.networkOperatorName?.takeIf { it.isNotEmpty() }
}

internal object GeoUtils_Provider : Provider<GeoUtils> {
    /**
     * The first get builds a single instance with the app context, and every later call reuses it.
     */
    private val instance by lazy { GeoUtils(Context_Provider.get()) }
    override fun get() = instance
}

internal object SimInfoHelper_Provider : Provider<SimInfoHelper> {
    private val instance by lazy { SimInfoHelper(Context_Provider.get()) }
    override fun get() = instance
}

internal object NetworkInfoHelper_Provider : Provider<NetworkInfoHelper> {
    private val instance by lazy { NetworkInfoHelper(Context_Provider.get()) }
    override fun get() = instance
}
