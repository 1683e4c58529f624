package ir.dorbenor.core.domain.usecase.firebase

import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import ir.dorbenor.core.domain.datastore.DataStoreRepository
import ir.dorbenor.core.domain.preferenceskeys.CorePreferencesKeys
import ir.dorbenor.framework.logging.domain.EventLogRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext

class GetFCMTokenUseCase(
    private val eventLoggingManager: EventLogRepository,
    private val dataStoreRepository: DataStoreRepository,
    private val ioDispatcher: CoroutineDispatcher,
) {
    /**
     * Reads the stored token once and emits it when present; otherwise it asks Firebase.
     */
    operator fun invoke() = flow {
        val persistedToken = dataStoreRepository
            .read(CorePreferencesKeys.fcmToken)
            .first()

        // An empty stored token is handled the same as a missing one.
        if (persistedToken.isNullOrEmpty()) {
            // No stored token yet: request one from Firebase and wait for it, as emit must run in
            // this flow's own coroutine
            val tokenTask = FirebaseMessaging
                .getInstance()
                .token
            getCurrentToken(tokenTask)
        } else {
            eventLoggingManager.runMethodOfServices { it.sendFCMToken(persistedToken) }
            emit(persistedToken)
        }
    }

    private suspend fun FlowCollector<String>.getCurrentToken(tokenTask: Task<String>) {
        // runCatching swallows failures from awaiting or reading the result, saving or emitting,
        // so nothing is logged or emitted then.
        runCatching {
            tokenTask.await()
            withContext(ioDispatcher) {
                // Saving first means later calls take the stored-token branch.
                dataStoreRepository.save(CorePreferencesKeys.fcmToken, tokenTask.result)
                eventLoggingManager.runMethodOfServices { it.sendFCMToken(tokenTask.result) }
            }
            emit(tokenTask.result)
        }
    }
}
