/*
 * Looks for a deferred deep link in install referrer data on the first session of a fresh install,
 * and hands it to an app-registered listener that decides whether to open it.
 * checkForDeferredDeeplink waits for referrer data and URL-decodes each referrer. For referrers
 * flagged as deep links, it reads a Base64 metrix_deeplink parameter or fetches the link by token
 * and parses the returned location header. A found URI is kept, so a listener registered later
 * still receives it. Once the stored deferred_deeplink_called flag is set, later calls to
 * checkForDeferredDeeplink and setDeepLinkResponseListener no longer reach the listener.
 */
package ir.dorravo

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Base64
import ir.dorravo.internal.MetrixStorage
import ir.dorravo.internal.cpuExecutor
import ir.dorravo.internal.log.Mlog
import ir.dorravo.internal.uiExecutor
import ir.dorravo.internal.utils.common.ApplicationInfoHelper
import ir.dorravo.internal.utils.common.getQueryParameter
import ir.dorravo.network.NetworkCourier
import ir.dorravo.referrer.Referrer
import ir.dorravo.referrer.internal.ReferrerLifecycle
import ir.dorravo.session.SessionIdProvider
import ir.dorravo.utils.callForHeader

internal class DeeplinkLauncher constructor(
    private val sessionIdProvider: SessionIdProvider,
    private val networkCourier: NetworkCourier,
    private val referrerLifecycle: ReferrerLifecycle,
    private val referrer: Referrer,
    private val context: Context,
    private val applicationInfoHelper: ApplicationInfoHelper,
    metrixStorage: MetrixStorage
) {
    private var deeplinkListener: OnDeeplinkResponseListener? = null
    /**
     * Backed by metrixStorage under deferred_deeplink_called.
     */
    private var deferredDeeplinkLaunched by metrixStorage.storedBoolean("deferred_deeplink_called", false)
    private var deeplinkUri: Uri? = null
    /**
     * True from the moment a link arrives until a listener takes it. This lets
     * setDeepLinkResponseListener deliver a link that arrived while no listener was set.
     */
    private var shouldCallListener = false

    private fun callDeeplinkListener(receivedDeeplink: Uri) {
        // Without a listener the flags are left untouched, so the pending link stays deliverable.
        val listener = deeplinkListener ?: return
        // The flag is set before the listener runs, on the calling thread.
        deferredDeeplinkLaunched = true
        shouldCallListener = false
        var shouldLaunchDeeplink = false
        // The listener runs through uiExecutor, and its answer is carried back through cpuExecutor
        // before any launch.
        uiExecutor {
            shouldLaunchDeeplink = listener.launchReceivedDeeplink(receivedDeeplink)
            cpuExecutor {
                if (shouldLaunchDeeplink) launchDeepLink(receivedDeeplink)
            }
        }
    }

    private fun deferredDeeplinkReceived(deeplink: Uri) {
        deeplinkUri = deeplink
        shouldCallListener = true
        callDeeplinkListener(deeplink)
    }

    private fun fetchDeferredDeeplink(referrer: String): Uri? {
        // Returns null when the parameter is missing, and referrerReceived then falls back to the
        // token lookup.
        return referrer.getQueryParameter(METRIX_DEEPLINK_KEY)
            ?.let { String(Base64.decode(it, Base64.URL_SAFE), Charsets.UTF_8) }
            ?.let(Uri::parse)
    }

    private fun fetchLegacyDeferredDeeplink(referrer: String) {
        try {
            // The metrix_token value is sent to getDeeplink, and only the response's location
            // header is used.
            referrer.getQueryParameter("metrix_token")?.let { deeplinkId ->
                networkCourier.getDeeplink(deeplinkId).callForHeader("location") {
                    parseLocation(it)?.let { deeplink ->
                        deferredDeeplinkReceived(deeplink)
                    }
                }
            }
        } catch (e: Exception) {
            Mlog.error.withError(e).withTag("Deeplink").log()
        }
    }

    /**
     * This is a plain substring test on the decoded referrer, so the flag may appear anywhere in
     * it.
     */
    private fun isMetrixDeeplink(referrer: String): Boolean =
        referrer.contains("is_deeplink=true")

    internal fun launchDeepLink(deeplink: Uri) {
        Intent(Intent.ACTION_VIEW, deeplink).run {
            // Starting an activity needs NEW_TASK when context is not an Activity. setPackage
            // keeps the intent inside this app.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            setPackage(context.packageName)
            // Checking for a matching activity first means an unmatched link is only logged, and
            // startActivity is never reached.
            if (context.packageManager.queryIntentActivities(this, 0).isNotEmpty()) {
                Mlog.info("Deeplink", "Opening deferred deeplink", "deeplink" to deeplink.toString())
                context.startActivity(this)
            } else {
                Mlog.warn("Deeplink", "Unable to open deeplink", "deeplink" to deeplink.toString())
            }
        }
    }

    private fun parseLocation(location: String): Uri? {
        val matches = INTENT_REGEX.find(location)

        if (matches == null) {
            Mlog.error("Deeplink", "Invalid tracker location provided.", "Location" to location)
            return null
        }

        val deeplink = matches.groupValues[1]
        val scheme = matches.groupValues[2]
        return Uri.parse("$scheme://$deeplink")
    }

    private fun referrerReceived(referrer: String) {
        // Detection, the metrix_deeplink lookup and the legacy token lookup all use the decoded
        // referrer.
        Uri.decode(referrer)?.let { decodedReferrer ->
            if (isMetrixDeeplink(decodedReferrer)) {
                // Falls back to the token lookup only when no metrix_deeplink parameter is
                // present.
                fetchDeferredDeeplink(decodedReferrer)?.let {
                    deferredDeeplinkReceived(it)
                } ?: fetchLegacyDeferredDeeplink(decodedReferrer)
            }
        }
    }

    fun checkForDeferredDeeplink() {
        // Runs only on the first session of a fresh install and only if no deferred link was
        // handed out before.
        if (deferredDeeplinkLaunched
            || !sessionIdProvider.isFirstSession()
            || !applicationInfoHelper.isFreshInstall()
        ) return

        referrerLifecycle.waitForReferrerData {
            // Every referrer source is examined, so more than one may yield a link.
            referrer.allReferrerData.forEach {
                it.referrer?.let(::referrerReceived)
            }
        }
    }

    fun setDeepLinkResponseListener(listener: OnDeeplinkResponseListener?) {
        // Replaces any earlier listener, and null removes it.
        deeplinkListener = listener
        deeplinkUri?.let {
            // Delivers a link that arrived before this listener, if it is still pending and this
            // is still the first session.
            if (!deferredDeeplinkLaunched && sessionIdProvider.isFirstSession()
                && shouldCallListener
            ) {
                callDeeplinkListener(it)
            }
        }
    }

    companion object {
        private const val METRIX_DEEPLINK_KEY = "metrix_deeplink"
        private val INTENT_REGEX = Regex("intent://(.*)#.*scheme=([^;]*);")
    }
}
