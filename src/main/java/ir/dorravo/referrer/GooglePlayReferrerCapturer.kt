/*
 * Fetches install referrer data through the Install Referrer library and turns ReferrerDetails
 * into ReferrerData for the base success callback. Connection exceptions, disconnects and most
 * response codes go through a delayed retry that reruns captureReferrerData. FEATURE_NOT_SUPPORTED
 * fails at once. The retry counter is never reset, so the retry budget covers the instance's
 * lifetime.
 */
package ir.dorravo.referrer

import android.content.Context
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import ir.dorravo.internal.cpuExecutor
import ir.dorravo.internal.log.Mlog
import ir.dorravo.internal.utils.common.Time
import ir.dorravo.internal.utils.common.seconds
import ir.dorravo.referrer.internal.ReferrerLifecycle
import java.util.concurrent.TimeUnit

internal class GooglePlayReferrerCapturer(
    private val referrerStore: ReferrerStore,
    referrerLifecycle: ReferrerLifecycle,
    context: Context,
) : ReferrerCapturer(referrerStore, referrerLifecycle) {
    override val deviceStoreSource = DeviceStoreSourceType.GOOGLE_PLAY
    /**
     * Incremented when a scheduled retry starts running, not when it is scheduled.
     */
    private var connectionRetryCount = 0

    private val referrerClient: InstallReferrerClient by lazy { InstallReferrerClient.newBuilder(context).build() }

    /**
     * The library gives both timestamps in seconds, so they are wrapped with TimeUnit.SECONDS.
     */
    private fun onReferrerDataRetrieved(referrerDetails: ReferrerDetails) {
        onReferrerFetchSuccess(
            ReferrerData(
                true, DeviceStoreSourceType.GOOGLE_PLAY.name,
                Time(referrerDetails.installBeginTimestampSeconds, TimeUnit.SECONDS),
                Time(referrerDetails.referrerClickTimestampSeconds, TimeUnit.SECONDS),
                referrerDetails.installReferrer
            )
        )
    }

    private fun onReferrerFetchRetry() {
        // If the store already holds data for this source, for example from an earlier success,
        // neither a retry nor a failure happens.
        if (!referrerStore.referrerRetrieved(DeviceStoreSourceType.GOOGLE_PLAY)) {
            Mlog.warn("Referrer", "Capturing referrer data of ${DeviceStoreSourceType.GOOGLE_PLAY.name} failed. Scheduling a retry.")
            // At most two delayed retries before giving up
            if (connectionRetryCount < 2) {
                // Trace: a failure at count 0 schedules attempt two, and a failure at count 1
                // schedules attempt three. A failure at count 2 records the source as unavailable,
                // so at most three connection attempts run.
                cpuExecutor(REFERRER_CONNECTION_RETRY_DELAY) {
                    connectionRetryCount++
                    captureReferrerData()
                }
            } else {
                onReferrerFetchFail()
            }
        }
    }

    override fun captureReferrerData() {
        Mlog.debug("Referrer", "Performing ${DeviceStoreSourceType.GOOGLE_PLAY} referrer data request")

        try {
            referrerClient.startConnection(object : InstallReferrerStateListener {
                override fun onInstallReferrerSetupFinished(responseCode: Int) {
                    // Response handling is passed to cpuExecutor rather than run inside the
                    // library callback.
                    cpuExecutor {
                        when (responseCode) {
                            InstallReferrerClient.InstallReferrerResponse.OK -> {
                                try {
                                    onReferrerDataRetrieved(referrerClient.installReferrer)
                                    referrerClient.endConnection()
                                } catch (e: Exception) {
                                    onReferrerFetchRetry()
                                }
                            }
                            // Unsupported fails with no retry; other codes, such as
                            // SERVICE_UNAVAILABLE, go to the retry path.
                            InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED -> onReferrerFetchFail()
                            else -> onReferrerFetchRetry()
                        }
                    }
                }

                override fun onInstallReferrerServiceDisconnected() {
                    cpuExecutor { onReferrerFetchRetry() }
                }
            })
        } catch (e: Exception) {
            // startConnection itself can throw; that case is handled like a failed connection and
            // retried.
            Mlog.error("Referrer", "Error establishing connection with ${DeviceStoreSourceType.GOOGLE_PLAY} referrer client.")
            onReferrerFetchRetry()
        }
    }

    companion object {
        private val REFERRER_CONNECTION_RETRY_DELAY = seconds(3)
    }
}
