/*
 * Receives WebEngage push callbacks and turns a click on a notification into a deeplink event. The
 * action of the first call-to-action is emitted on FirebaseEventFlows.fcmDeeplinkFlow from the
 * injected scope, and collectors of that flow act on it. Received data is returned unchanged;
 * dismissed and shown events do nothing.
 */
package ir.dorbenor.framework.cloudMessaging.webEngage

import android.content.Context
import com.webengage.sdk.android.actions.render.PushNotificationData
import com.webengage.sdk.android.callbacks.PushNotificationCallbacks
import ir.dorbenor.service.cloudMessaging.FirebaseEventFlows
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class WebEngagePushNotificationImpl(
    val coroutineScope: CoroutineScope,
) : PushNotificationCallbacks {
    override fun onPushNotificationClicked(context: Context?, data: PushNotificationData?): Boolean {
        // emit suspends and this callback does not, so the emit runs in a launched coroutine and
        // may finish after the method has returned.
        coroutineScope.launch {
            data?.callToActions?.first()?.action?.let {
                FirebaseEventFlows.fcmDeeplinkFlow.emit(it)
            }
        }
        return false
    }

    override fun onPushNotificationReceived(context: Context?, data: PushNotificationData?): PushNotificationData {
        return data!!
    }

    override fun onPushNotificationActionClicked(context: Context?, data: PushNotificationData?, actionId: String?): Boolean = true
    override fun onPushNotificationDismissed(context: Context?, data: PushNotificationData?) {

    }

    override fun onPushNotificationShown(context: Context?, data: PushNotificationData?) {

    }

}
