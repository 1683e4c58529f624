package ir.dorbenor.app.domain.repository

import ir.dorbenor.app.domain.entity.FirebaseInformationBody
import ir.dorbenor.core.domain.DataResult

interface FirebaseRepository {
    suspend fun sendFirebaseInformationToServer(body: FirebaseInformationBody): DataResult<Unit>
}
