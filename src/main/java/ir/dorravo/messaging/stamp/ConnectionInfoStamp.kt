/*
 * Describes the network connection once, and OneTimeComputedStamp caches the resulting map. A
 * later change of network therefore never shows up in serialized parcels. connectionType is always
 * set from the network type's name. Mobile adds cellular fields and Wifi adds the router BSSID.
 * Any other type yields only the single connectionType entry.
 */
package ir.dorravo.messaging.stamp

import ir.dorravo.di.MetrixComponent
import ir.dorravo.internal.MetrixException
import ir.dorravo.internal.MetrixInternals
import ir.dorravo.utils.NetworkType

/**
 * Add connection info to parcel.
 */
internal object ConnectionInfoStamp : OneTimeComputedStamp() {

    override val type = ParcelStampType.CONNECTION_INFO_STAMP

    private lateinit var metrix: MetrixComponent

    override fun collectStampData(): Map<String, Any?> {
        metrix = MetrixInternals.getComponent(MetrixComponent::class.java)
            ?: throw MetrixException("Error trying to retrieve Metrix instance in stamp data provider")
        val networkType = metrix.networkInfoHelper().getNetworkType()
        val connectionTypeName = networkType.name

        // Mutable so that the when branches can add type-specific keys. For example, on Wifi the
        // result has two entries: connectionType and wifiRouterBSSId.
        val data = mutableMapOf<String, Any?>("connectionType" to connectionTypeName)
        when (networkType) {
            is NetworkType.Mobile -> data.apply {
                put("networkType", networkType.dataNetwork)
                // Set to true for every Mobile result, independent of the other fields.
                put("dataAvailability", true)
                put("networkGeneration", networkType.generation)
                put("mnc", networkType.mnc)
                put("mcc", networkType.mcc)
                put("gsmCid", networkType.cid)
                put("gsmLac", networkType.lac)
            }
            is NetworkType.Wifi -> data.apply {
                put("wifiRouterBSSId", networkType.bssid)
            }
            else -> {}
        }
        return data
    }

}
