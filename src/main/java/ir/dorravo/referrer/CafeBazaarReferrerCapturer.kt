/*
 * Captures referrer data through a lazily created ReferrerClient and hands the outcome to the
 * ReferrerCapturer success and failure callbacks.
 */
package ir.dorravo.referrer

import android.content.Context
import ir.dorravo.internal.log.Mlog
import ir.dorravo.referrer.cafebazaar.ReferrerClient
import ir.dorravo.referrer.cafebazaar.ReferrerListener
import ir.dorravo.referrer.internal.ReferrerLifecycle

internal class CafeBazaarReferrerCapturer(
    referrerStore: ReferrerStore,
    referrerLifecycle: ReferrerLifecycle,
    context: Context,
) : ReferrerCapturer(referrerStore, referrerLifecycle) {
    override val deviceStoreSource = DeviceStoreSourceType.CAFEBAZAAR

    private val referrerClient: ReferrerClient by lazy { context.createCafeBazaarReferrerClient() }

    override fun captureReferrerData() {
        Mlog.debug("Referrer", "Performing ${DeviceStoreSourceType.CAFEBAZAAR} referrer data request")
        // The listener only forwards results: onAvailable records success and onNotAvailable
        // writes an unavailable record. Unlike GooglePlayReferrerCapturer, this class has no retry
        // path.
        referrerClient.fetchReferrerData(object : ReferrerListener {
            override fun onAvailable(referrerData: ReferrerData) {
                onReferrerFetchSuccess(referrerData)
            }

            override fun onNotAvailable() {
                onReferrerFetchFail()
            }

        })
    }
}
