/*
 * Process-wide flows: the latest token as state, the last deeplink replayed to new collectors, and
 * foreground messages delivered only to active collectors.
 */
package ir.dorbenor.service.cloudMessaging

import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

object FirebaseEventFlows {
  val fcmTokenFlow = MutableStateFlow<String?>(null)
  val fcmDeeplinkFlow = MutableSharedFlow<String>(replay = 1)
  val foregroundFcmMessage = MutableSharedFlow<Pair<RemoteMessage, Boolean>>()
}
