/*
 * Receives Firebase Cloud Messaging callbacks and hands their work to coroutines in a scope owned
 * by the service. Incoming messages go to a shared flow, and new tokens go to the local store
 * reached through the injected repository. onDestroy cancels the scope, which drops any unfinished
 * work.
 */
package ir.dorbenor.service.cloud_messaging

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import dagger.hilt.android.AndroidEntryPoint
import ir.dorbenor.app.data.datasource.FirebaseLocalDataSourceImpl
import ir.dorbenor.app.data.repository.FirebaseRepositoryImpl
import ir.dorbenor.app.domain.repository.FirebaseRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

@AndroidEntryPoint
class CustomFirebaseMessagingService : FirebaseMessagingService() {

    @Inject
    lateinit var firebaseRepository: FirebaseRepository
    val coroutineScope = CoroutineScope(Job())

    override fun onDestroy() {
        coroutineScope.cancel()
        super.onDestroy()
    }

    override fun onMessageReceived(message: RemoteMessage) {
        coroutineScope.launch {
            // The flow has no replay or buffer, so emit suspends until every current collector
            // takes the message, and the message is dropped when none collect.
            FirebaseEventFlows.foregroundFcmMessage.emit(message)
        }
    }

    override fun onNewToken(token: String) {
        // Persists the new FCM token in the local preferences store
        coroutineScope.launch {
            // Both casts require the concrete implementations to be the ones injected; any other
            // binding throws here.
            val dataStore = (firebaseRepository as FirebaseRepositoryImpl).firebaseLocalDataSource as FirebaseLocalDataSourceImpl
            dataStore.dataStoreManager.storeFcmToken(token)
        }
    }

}
