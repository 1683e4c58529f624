/*
 * Receives FCM messages and token refreshes and handles each one in coroutines on the injected
 * scope. Every message is published on FirebaseEventFlows.foregroundFcmMessage, paired with
 * whether its data source is webengage. Webengage messages also go to the logging services, and
 * new tokens are forwarded, then saved.
 */
package ir.dorbenor.framework.cloudMessaging.firebase

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import dagger.hilt.android.AndroidEntryPoint
import ir.dorbenor.core.domain.datastore.DataStoreRepository
import ir.dorbenor.core.domain.preferenceskeys.CorePreferencesKeys
import ir.dorbenor.framework.logging.data.EventLogRepositoryImpl
import ir.dorbenor.framework.logging.domain.EventLogRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

@AndroidEntryPoint
class CustomFirebaseMessagingService : FirebaseMessagingService() {

    @Inject
    lateinit var coroutineScope: CoroutineScope

    @Inject
    lateinit var eventLoggingManager: EventLogRepository

    @Inject
    lateinit var dataStoreRepository: DataStoreRepository

    override fun onDestroy() {
        // Ends unfinished work launched on this scope.
        coroutineScope.cancel()
        super.onDestroy()
    }

    override fun onMessageReceived(message: RemoteMessage) {
        when {
            // A missing source key or any other value goes to the else branch.
            message.data.containsKey("source") &&
                    message.data["source"] == "webengage" -> coroutineScope.launch {
                val data = message.data
                val isWebengageMessage = true
                coroutineScope.launch {
                    // This emit runs in its own coroutine so forwarding does not wait for it. With
                    // no replay or buffer, emit suspends until every collector takes the pair, and
                    // nothing keeps it if none is collecting.
                    FirebaseEventFlows.foregroundFcmMessage.emit(message to isWebengageMessage)
                }
                (eventLoggingManager as EventLogRepositoryImpl).runMethodOfServices {
                    it.sendFcmDataToWebengage(data)
                }
            }

            else -> {
                coroutineScope.launch {
                    val isWebengageMessage = false
                    FirebaseEventFlows.foregroundFcmMessage.emit(message to isWebengageMessage)
                }
            }
        }
        super.onMessageReceived(message)
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        coroutineScope.launch {
            (eventLoggingManager as EventLogRepositoryImpl).runMethodOfServices {
                it.sendFcmTokenToWebengage(token)
            }
            // The token is saved under fcmToken only once the forwarding call has returned.
            dataStoreRepository.save(key = CorePreferencesKeys.fcmToken, value = token)
        }
    }
}
