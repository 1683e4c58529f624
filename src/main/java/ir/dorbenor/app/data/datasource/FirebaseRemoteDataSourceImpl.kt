/*
 * Remote data source that uploads device information through FirebaseApi, with the network call
 * run inside ApiRunner.invokeSuspended.
 */
package ir.dorbenor.app.data.datasource

import ir.dorbenor.app.domain.entity.FirebaseInformationBody
import ir.dorbenor.core.data.util.ApiRunner

class FirebaseRemoteDataSourceImpl(
    private val firebaseApi: FirebaseApi,
    private val apiRunner: ApiRunner,
) : FirebaseRemoteDataSource {
    /**
     * The return type is inferred from invokeSuspended, so callers get whatever that wrapper
     * yields for this Unit call.
     */
    override suspend fun sendFirebaseInformationToServer(body: FirebaseInformationBody) =
        apiRunner.invokeSuspended {
            firebaseApi.sendFcmTokenToServer(body)
        }
}
