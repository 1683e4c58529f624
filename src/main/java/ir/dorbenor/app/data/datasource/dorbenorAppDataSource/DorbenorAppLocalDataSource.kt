package ir.dorbenor.app.data.datasource.dorbenorAppDataSource

import ir.dorbenor.core.domain.DataResult

interface DorbenorAppLocalDataSource {
    suspend fun clearLocalData(): DataResult<Unit>
}
