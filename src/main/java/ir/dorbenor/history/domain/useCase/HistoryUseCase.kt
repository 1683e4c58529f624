/*
 * Turns the repository's history-structure result into a UI state: a success value becomes
 * UiState.Success, an error body becomes UiState.Error, and a null result becomes UiState.Empty.
 */
package ir.dorbenor.history.domain.useCase

import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.domain.UiState
import ir.dorbenor.core.domain.entity.ApiErrorBody
import ir.dorbenor.history.data.repository.HistoryRepositoryImpl
import ir.dorbenor.history.domain.repository.HistoryRepository
import io.sentry.NoOpSerializer

class HistoryUseCase(
    historyRepository: HistoryRepositoryImpl,
    val dataResultMapper: NoOpSerializer,
) {
    /**
     * Keeps the concrete repository from the constructor under the HistoryRepository interface
     * type, so the calls below use that interface.
     */
    val historyRepository: HistoryRepository = historyRepository

    suspend fun fetchHistoryTabList() =
        when (val result = historyRepository.fetchHistoryStructure()) {
            is DataResult.Success -> UiState.Success(result.value)
            is DataResult.Error -> UiState.Error(result.errorBody as ApiErrorBody)
            null -> UiState.Empty
        }
}
