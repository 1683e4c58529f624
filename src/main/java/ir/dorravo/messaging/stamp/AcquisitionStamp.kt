/*
 * Builds a map of the current acquisition attribution fields from the Metrix attribution manager.
 * Because it extends DynamicStamp, whose toJson calls collectStampData each time, the map is
 * rebuilt on every serialization. A missing component raises MetrixException, so no partial map is
 * produced.
 */
package ir.dorravo.messaging.stamp

import ir.dorravo.di.MetrixComponent
import ir.dorravo.internal.MetrixException
import ir.dorravo.internal.MetrixInternals

/**
 * Add the acquisition info to the parcel.
 */
internal object AcquisitionStamp : DynamicStamp() {

    override val type = ParcelStampType.ACQUISITION_INFO_STAMP

    private lateinit var metrix: MetrixComponent

    override fun collectStampData(): Map<String, Any?> {
        metrix = MetrixInternals.getComponent(MetrixComponent::class.java)
            ?: throw MetrixException("Error trying to retrieve Metrix instance in stamp data provider")

        // Read once, so that all six values come from the same returned attributionData object
        // rather than from separate property reads.
        val attributionData = metrix.attributionManager().attributionData
        val source = attributionData.acquisitionSource
        val campaign = attributionData.acquisitionCampaign
        val adSet = attributionData.acquisitionAdSet
        val ad = attributionData.acquisitionAd
        val trackerToken = attributionData.trackerToken
        val subId = attributionData.acquisitionSubId

        // The map always holds all six keys, whatever their values.
        return mapOf(
            Pair("source", source),
            Pair("campaign", campaign),
            Pair("adSet", adSet),
            Pair("ad", ad),
            Pair("trackerToken", trackerToken),
            Pair("subId", subId),
        )
    }
}
