/*
 * Shared base for per-store referrer capture. Subclasses supply deviceStoreSource and
 * captureReferrerData and report through the success and failure methods, which write
 * ReferrerStore first and then notify ReferrerLifecycle.
 */
package ir.dorravo.referrer

import ir.dorravo.internal.log.Mlog
import ir.dorravo.referrer.internal.ReferrerLifecycle

internal abstract class ReferrerCapturer(
    private val referrerStore: ReferrerStore,
    private val referrerLifecycle: ReferrerLifecycle,
) {
    fun onReferrerFetchFail() {
        Mlog.debug("Referrer", "Referrer API not available on the ${deviceStoreSource.name} device Store app.")
        // A failure still stores a record, holding only a false availability flag and the source
        // name, before the lifecycle is told the source is done.
        referrerStore.updateReferrerData(deviceStoreSource, ReferrerData(false, deviceStoreSource.name))
        referrerLifecycle.referrerDataRetrieved(deviceStoreSource)
    }

    fun onReferrerFetchSuccess(referrerData: ReferrerData) {
        Mlog.info("Referrer", "Referrer data of ${deviceStoreSource.name} captured successfully",
            "referrer" to referrerData.referrer,
            "ibt" to referrerData.installBeginTime
        )

        referrerStore.updateReferrerData(deviceStoreSource, referrerData)
        referrerLifecycle.referrerDataRetrieved(deviceStoreSource)
    }

    /**
     * Skips a new fetch when the store already holds data. The lifecycle is notified either way,
     * directly here or later from the capture callbacks.
     */
    fun checkReferrerState() {
        if (referrerStore.referrerRetrieved(deviceStoreSource))
            referrerLifecycle.referrerDataRetrieved(deviceStoreSource)
        else
            captureReferrerData()
    }

    abstract val deviceStoreSource: DeviceStoreSourceType
    abstract fun captureReferrerData()
}
