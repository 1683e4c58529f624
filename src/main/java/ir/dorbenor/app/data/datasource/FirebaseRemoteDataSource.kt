package ir.dorbenor.app.data.datasource

import ir.dorbenor.app.domain.entity.FirebaseInformationBody
import ir.dorbenor.core.domain.DataResult

interface FirebaseRemoteDataSource {
    suspend fun sendFirebaseInformationToServer(body: FirebaseInformationBody): DataResult<Unit>
}
