/*
 * Produces a list with one map per entry returned by getAllReferrerData. Through DynamicListStamp,
 * the list is recomputed on every serialization. Each map uses ReferrerInfoStamp's keys plus
 * store, so entries from several referrer sources sit side by side.
 */
package ir.dorravo.messaging.stamp

import ir.dorravo.di.MetrixComponent
import ir.dorravo.internal.MetrixException
import ir.dorravo.internal.MetrixInternals

/**
 * Add all available referrers to parcel
 */
internal object ReferrersListStamp : DynamicListStamp() {

    override val type = ParcelStampType.REFERRERS_LIST_STAMP

    private lateinit var metrix: MetrixComponent

    override fun collectStampData(): List<Map<String, Any?>> {
        // A missing component throws before any referrer is read, so no partial list is returned.
        metrix = MetrixInternals.getComponent(MetrixComponent::class.java)
            ?: throw MetrixException("Error trying to retrieve Metrix instance in stamp data provider")

        // map keeps order and size. An empty result yields an empty list, and duplicate entries
        // from the service stay duplicated.
        return metrix.referrer().getAllReferrerData()
            .map { referrerInfo ->
                val available = referrerInfo.availability
                val store = referrerInfo.store
                val installBeginTime = referrerInfo.installBeginTime
                val referrerPayLoadReceivedTime = referrerInfo.referralTime
                val referrer = referrerInfo.referrer
                mapOf(
                    Pair("available", available),
                    Pair("store", store),
                    Pair("ibt", installBeginTime),
                    Pair("referralTime", referrerPayLoadReceivedTime),
                    Pair("referrer", referrer)
                )
            }
    }

}
