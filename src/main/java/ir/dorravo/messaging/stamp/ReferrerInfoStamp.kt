/*
 * Reads referrer data from the Metrix referrer service on every serialization, as a DynamicStamp.
 * The parcel therefore carries whatever referrer state exists when it is written. The four fields
 * are copied under the keys available, ibt, referralTime and referrer.
 */
package ir.dorravo.messaging.stamp

import ir.dorravo.di.MetrixComponent
import ir.dorravo.internal.MetrixException
import ir.dorravo.internal.MetrixInternals

/**
 * Add referrer info to parcel
 */
internal object ReferrerInfoStamp : DynamicStamp() {

    override val type = ParcelStampType.REFERRER_INFO_STAMP

    private lateinit var metrix: MetrixComponent

    override fun collectStampData(): Map<String, Any?> {
        metrix = MetrixInternals.getComponent(MetrixComponent::class.java)
            ?: throw MetrixException("Error trying to retrieve Metrix instance in stamp data provider")

        // Unlike the location info in LocationInfoStamp, this result is dereferenced without ?.,
        // so it is used as non-null.
        val referrerInfo = metrix.referrer().getReferrerData()
        val available = referrerInfo.availability
        val installBeginTime = referrerInfo.installBeginTime
        val referrerPayLoadReceivedTime = referrerInfo.referralTime
        val referrer = referrerInfo.referrer

        return mapOf(
            Pair("available", available),
            Pair("ibt", installBeginTime),
            Pair("referralTime", referrerPayLoadReceivedTime),
            Pair("referrer", referrer)
        )
    }
}
