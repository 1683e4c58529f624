/*
 * Publishes a device's FCM token to the app-wide FirebaseEventFlows and then uploads the full
 * FirebaseInformationBody through the remote data source, both on the I/O dispatcher. The token is
 * emitted before the request starts, so collectors of fcmTokenFlow receive it even if the upload
 * later fails.
 */
package ir.dorbenor.app.data.repository

import ir.dorbenor.app.data.datasource.FirebaseLocalDataSource
import ir.dorbenor.app.data.datasource.FirebaseRemoteDataSourceImpl
import ir.dorbenor.app.domain.entity.FirebaseInformationBody
import ir.dorbenor.app.domain.repository.FirebaseRepository
import ir.dorbenor.service.analytics.CustomMetrixService
import ir.dorbenor.service.cloudMessaging.FirebaseEventFlows

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class FirebaseRepositoryImpl(
    private val ioDispatcher: CoroutineDispatcher,
    private val firebaseRemoteDataSource: FirebaseRemoteDataSourceImpl,
    val firebaseLocalDataSource: FirebaseLocalDataSource,
    // Creating it hands the SDK's user and session id listeners to ServiceApi, whose ids the
    // uploaded FirebaseInformationBody carries.
    private val customMetrixService: CustomMetrixService,
) : FirebaseRepository {
    override suspend fun sendFirebaseInformationToServer(body: FirebaseInformationBody) = withContext(ioDispatcher){
        // Depending on how fcmTokenFlow buffers, emit can suspend here until collectors take the
        // value, which delays the upload below.
        FirebaseEventFlows.fcmTokenFlow.emit(body.fcmToken)
        firebaseRemoteDataSource.sendFirebaseInformationToServer(body)
    }
}
