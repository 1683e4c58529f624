package ir.dorbenor.app.domain.repository

import ir.dorbenor.core.domain.DataResult

interface DorbenorAppRepository {
    suspend fun clearLocalData(): DataResult<Unit>
}
