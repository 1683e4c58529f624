/*
 * Shared flows held for the whole process: a token state starting at null, deep links that replay
 * the latest one, and unreplayed foreground messages.
 */
package ir.dorbenor.service.cloud_messaging

import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

object FirebaseEventFlows {
    val fcmTokenFlow = MutableStateFlow<String?>(null)
    val fcmDeeplinkFlow = MutableSharedFlow<String>(1)
    val foregroundFcmMessage = MutableSharedFlow<RemoteMessage>()
}
