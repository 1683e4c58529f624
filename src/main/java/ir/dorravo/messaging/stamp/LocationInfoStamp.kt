/*
 * Records latitude, longitude and an address map from geoUtils once. OneTimeComputedStamp caches
 * that map for every later serialization. A null location info makes all three entries null while
 * keeping the keys.
 */
package ir.dorravo.messaging.stamp

import ir.dorravo.di.MetrixComponent
import ir.dorravo.internal.MetrixException
import ir.dorravo.internal.MetrixInternals

/**
 * Add location info to parcel, it's latitude, longitude and address
 */
internal object LocationInfoStamp : OneTimeComputedStamp() {

    override val type = ParcelStampType.LOCATION_INFO_STAMP

    private lateinit var metrix: MetrixComponent

    override fun collectStampData(): Map<String, Any?> {
        metrix = MetrixInternals.getComponent(MetrixComponent::class.java)
            ?: throw MetrixException("Error trying to retrieve Metrix instance in stamp data provider")

        val locationInfo = metrix.geoUtils().getLocationInfo()
        val latitude = locationInfo?.latitude
        val longitude = locationInfo?.longitude
        // The ?. chain gives null when either the location info or its addressInfo is missing.
        // Otherwise addressInfo is flattened with toMap.
        val address = locationInfo?.addressInfo?.toMap()

        return mapOf(
            Pair("lat", latitude),
            Pair("lon", longitude),
            Pair("address", address)
        )
    }
}
