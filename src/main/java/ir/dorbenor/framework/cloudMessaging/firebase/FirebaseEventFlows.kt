/*
 * Process-wide flows carrying FCM events between components; the token flow starts at null and the
 * deeplink flow replays its latest value to each new collector.
 */
package ir.dorbenor.framework.cloudMessaging.firebase

import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

internal object FirebaseEventFlows {
    val fcmTokenFlow = MutableStateFlow<String?>(null)

    val fcmDeeplinkFlow = MutableSharedFlow<String?>(replay = 1)

    // Received messages, paired with whether they came from WebEngage
    val foregroundFcmMessage = MutableSharedFlow<Pair<RemoteMessage, Boolean>>()
}
