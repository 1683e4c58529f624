/*
 * Declares auto-pay information as a Flow of DataResult, so callers collect successive results
 * rather than make a single fetch.
 */
package ir.dorbenor.home.domain.repository

import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.domain.entity.autoPayInformation.AutoPayInformation
import kotlinx.coroutines.flow.Flow

interface AutoPayRepository {
    suspend fun observeAutoPayInformation(): Flow<DataResult<AutoPayInformation>>
}
