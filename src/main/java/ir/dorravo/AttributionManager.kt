/*
 * Fetches install attribution from the network, stores it, and reports it to an optional listener
 * on the UI executor. checkAttributionState is the entry point. It first subscribes to activity
 * creation so that a deep link carrying a metrix_token query parameter triggers re-attribution.
 * Then, on a fresh install where attribution is not yet stored, it waits for the user id and
 * requests attribution. A failed request, or a NOT_ATTRIBUTED_YET reply, schedules another request
 * with exponential backoff on the CPU executor.
 */
package ir.dorravo

import android.app.Activity
import android.content.Intent
import android.net.Uri
import ir.dorravo.internal.MetrixLifecycle
import ir.dorravo.internal.MetrixStorage
import ir.dorravo.internal.log.Mlog
import ir.dorravo.internal.uiExecutor
import ir.dorravo.internal.cpuExecutor
import ir.dorravo.internal.utils.common.ApplicationInfoHelper
import ir.dorravo.internal.utils.common.callBy
import ir.dorravo.internal.utils.common.secondsExponentialBackoff
import ir.dorravo.internal.utils.common.rx.justDo
import ir.dorravo.messaging.EventCourier
import ir.dorravo.network.NetworkCourier
import ir.dorravo.session.MetrixAppLifecycleListener

class AttributionManager internal constructor(
    private val metrixLifecycle: MetrixLifecycle,
    private val networkCourier: NetworkCourier,
    private val eventCourier: EventCourier,
    private val applicationInfoHelper: ApplicationInfoHelper,
    private val appLifecycleListener: MetrixAppLifecycleListener,
    metrixStorage: MetrixStorage,
) {

    /**
     * Persisted under "attribution_data" so it survives restarts. It is replaced only by a reply
     * whose status is not NOT_ATTRIBUTED_YET.
     */
    var attributionData: AttributionData by metrixStorage.storedObject(
        "attribution_data",
        default = AttributionData()
    )
        private set

    /**
     * Persisted flag. While it is true, checkAttributionState makes no request. Re-attribution
     * sets it back to false.
     */
    private var attributionRetrieved: Boolean by metrixStorage.storedBoolean(
        "attribution_captured", default = false
    )

    private var attributionListener: OnAttributionChangeListener? = null
    /**
     * Kept in memory only and never reset, so each retry in this process waits longer than the one
     * before.
     */
    private var requestRetryCount: Int = 0

    private fun attributionInfoReceived(attributionData: AttributionData) {
        if (attributionData.attributionStatus == AttributionStatus.NOT_ATTRIBUTED_YET) {
            retryDataCapture()
        } else {
            attributionRetrieved = true
            this.attributionData = attributionData
        }
        // The listener is called even for a NOT_ATTRIBUTED_YET reply, and then it receives the
        // previously stored data.
        callAttributionListener()
    }

    private fun callAttributionListener() {
        attributionListener?.let { listener ->
            uiExecutor {
                listener.onAttributionChanged(attributionData)
            }
        }
    }

    private fun checkForReAttribution(uri: Uri?) {
        uri?.let {
            Mlog.trace("Attribution", "Extracting metrix token and calling for re-attribution", "uri" to it.toString())
            // Opaque URIs such as "mailto:" have no query to parse, and Uri.getQueryParameter
            // would throw on them.
            if (it.isOpaque) return
            it.getQueryParameter("metrix_token")?.let { metrixToken ->
                eventCourier.callForReAttribution(metrixToken)
                attributionRetrieved = false
            }
        }
    }

    private fun getActivityIntentData(activity: Activity): Uri? {
        val action = activity.intent.action
        // Only ACTION_VIEW launches count as deep links; any other action returns null.
        if (action != null && action == Intent.ACTION_VIEW) {
            Mlog.debug("Session", "activity launched by a deeplink", "action" to action, "data" to activity.intent.data.toString())
            return activity.intent.data ?: run {
                Mlog.debug("Session", "deeplink intent data was null")
                null
            }
        }
        Mlog.debug("Session", "activity launched normally")
        return null
    }

    private fun requestForAttributionInfo() {
        Mlog.debug("Attribution", "Requesting for attribution info", "Retry count" to requestRetryCount)
        networkCourier.getAttributionInfo()
            .callBy({
                Mlog.debug("Attribution", "User attribution info retrieved", "Attribution Info" to it)
                attributionInfoReceived(it)
            }, {
                Mlog.error("Attribution", "Failed to retrieve attribution info. Scheduling a retry", it, "Retry count" to requestRetryCount)
                retryDataCapture()
            })
    }

    private fun retryDataCapture() {
        // The count is incremented before the delay is computed, so the first retry passes count 1
        // with base 10.
        cpuExecutor(secondsExponentialBackoff(ATTRIBUTION_REQUEST_BACKOFF_BASE, ++requestRetryCount)) {
            requestForAttributionInfo()
        }
    }

    fun checkAttributionState() {
        appLifecycleListener.onActivityCreated().justDo<Activity> {
            getActivityIntentData(it)?.let { deeplinkUri ->
                Mlog.trace("Attribution", "Triggering re-attribution due to deeplink launch.", "uri" to deeplinkUri.toString())
                checkForReAttribution(deeplinkUri)
            }
        }

        // This check comes after the subscription, so deep-link re-attribution still works once
        // attribution is stored.
        if (attributionRetrieved) return
        if (applicationInfoHelper.isFreshInstall) {
            metrixLifecycle.waitForUserId {
                requestForAttributionInfo()
            }
        } else {
            Mlog.debug("Attribution", "This is not considered as a fresh installation. No request for attribution will be made.")
        }
    }

    /**
     * Passing null removes the listener. If attribution is already stored, a new listener receives
     * it right away.
     */
    fun setAttributionListenerCallback(listener: OnAttributionChangeListener?) {
        attributionListener = listener
        //send attribution change info if attribution info has been retrieved
        if (attributionRetrieved) {
            callAttributionListener()
        }
    }

    companion object {
        private const val ATTRIBUTION_REQUEST_BACKOFF_BASE = 10
    }
}
