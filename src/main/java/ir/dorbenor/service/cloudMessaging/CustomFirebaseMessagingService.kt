/*
 * Receives FCM data messages and registration tokens, doing all work on an injected coroutine
 * scope rather than on the callback thread. Every incoming message is emitted on
 * FirebaseEventFlows.foregroundFcmMessage, paired with true only when its data has "source" equal
 * to "webengage"; those flagged messages also have their data passed to abstractWebEngage.receive.
 * A new token is handed to abstractWebEngage, Metrix and the local storage behind
 * firebaseRepository. onDestroy cancels the scope, so coroutines still pending then never finish.
 */
package ir.dorbenor.service.cloudMessaging

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import dagger.hilt.android.AndroidEntryPoint
import ir.dorbenor.app.data.repository.FirebaseRepositoryImpl
import ir.dorbenor.app.data.repository.WebEngageRepositoryImpl
import ir.dorbenor.app.domain.repository.FirebaseRepository
import ir.dorbenor.app.domain.repository.WebEngageRepository
import ir.dorbenor.core.data.repository.CachedLinkRepositoryImpl
import ir.dorbenor.service.webEngage.WebEngageService
import ir.dorravo.Metrix
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

@AndroidEntryPoint
class CustomFirebaseMessagingService : Hilt_CustomFirebaseMessagingService() {
    @Inject
    lateinit var coroutineScope: CoroutineScope

    @Inject
    lateinit var firebaseRepository: FirebaseRepository

    @Inject
    lateinit var webEngageRepository: WebEngageRepository

    override fun onDestroy() {
        coroutineScope.cancel()
        super.onDestroy()
    }

    override fun onMessageReceived(message: RemoteMessage) {
        val messageData = message.data
        val hasWebEngageKey=messageData.containsKey("source")
        val isWebEngageValue=messageData["source"]=="webengage"
        if (hasWebEngageKey && isWebEngageValue) {
            coroutineScope.launch {
                // The emit runs in its own child coroutine because a MutableSharedFlow without
                // replay or buffer suspends emit until every current collector has taken the
                // value, and receive would otherwise wait on slow collectors; with no collectors
                // the message is simply dropped.
                coroutineScope.launch {
                    FirebaseEventFlows.foregroundFcmMessage.emit(message to true)
                }
                ((webEngageRepository as WebEngageRepositoryImpl).webEngageService as WebEngageService).abstractWebEngage.receive(messageData)
            }
        } else {
            coroutineScope.launch {
                    FirebaseEventFlows.foregroundFcmMessage.emit(message to false)
            }
        }
        // Called right after launching, so the superclass handling never waits for the emit or
        // receive above.
        super.onMessageReceived(message)
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // The casts assume the injected repositories are exactly these Impl classes; any other
        // binding throws ClassCastException inside the coroutine, and the token is then neither
        // registered nor stored.
        coroutineScope.launch {
            ((webEngageRepository as WebEngageRepositoryImpl).webEngageService as WebEngageService).abstractWebEngage.setRegistrationID(token)
            // Hand the token to the analytics SDK, then cache it locally
            Metrix.setPushToken(token)
            ((firebaseRepository as FirebaseRepositoryImpl).firebaseLocalDataSource as CachedLinkRepositoryImpl).localStorage.storeFcmToken(token)
        }
    }
}
