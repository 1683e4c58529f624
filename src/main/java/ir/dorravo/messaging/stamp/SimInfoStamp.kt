/*
 * Builds the SIM-info stamp payload as a map of four keys. It fetches the MetrixComponent from
 * MetrixInternals on each collection and reads the values through its simInfoHelper.
 */
package ir.dorravo.messaging.stamp

import ir.dorravo.di.MetrixComponent
import ir.dorravo.internal.MetrixException
import ir.dorravo.internal.MetrixInternals

internal object SimInfoStamp : OneTimeComputedStamp() {
    private lateinit var metrix: MetrixComponent

    override val type = ParcelStampType.SIM_INFO_STAMP

    override fun collectStampData(): Map<String, Any?> {
        // Reassigned on every call; if the component is missing, a MetrixException is thrown
        // instead of a partial map being returned.
        metrix = MetrixInternals.getComponent(MetrixComponent::class.java)
            ?: throw MetrixException("Error trying to retrieve Metrix instance in stamp data provider")
        val userConf = metrix.userConfiguration()
        val simInfoHelper = metrix.simInfoHelper()
        // Only imsi and subscriberId pass through ifDeviceIdCollectionEnabled; the subscription
        // count and carrier are read without that check.
        return mapOf(
            "imsi" to userConf.ifDeviceIdCollectionEnabled { simInfoHelper.getImsi() },
            "subscriberId" to userConf.ifDeviceIdCollectionEnabled { simInfoHelper.getSubscriberId() },
            "activeSubscription" to simInfoHelper.getActiveSubscriptionInfoCountMax(),
            "carrier" to simInfoHelper.getCarrier()
        )
    }

}
