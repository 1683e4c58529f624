/*
 * Exposes the repository's history-structure fetch as a single suspend call, holding the concrete
 * repository only through the HistoryRepository interface.
 */
package ir.dorbenor.history.domain.useCase

import ir.dorbenor.history.data.repository.HistoryRepositoryImpl
import ir.dorbenor.history.domain.repository.HistoryRepository

class GetHistoryItemsUseCase(historyRepository: HistoryRepositoryImpl) {
    val historyRepository: HistoryRepository = historyRepository

    suspend fun fetchHistoryTabList() = historyRepository.fetchHistoryStructure()
}
