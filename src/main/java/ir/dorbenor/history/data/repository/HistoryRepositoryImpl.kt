/*
 * Supplies the history tab tree to the domain layer by fetching it from the remote data source and
 * converting each DTO into a UI model.
 */
package ir.dorbenor.history.data.repository

import ir.dorbenor.history.data.dataSource.remote.HistoryRemoteDataSource
import ir.dorbenor.history.data.dataSource.remote.HistoryRemoteDataSourceImpl
import ir.dorbenor.history.domain.repository.HistoryRepository
import ir.dorbenor.history.presentation.model.HistoryTabItemUiModel
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

class HistoryRepositoryImpl(
    remoteDataSource: HistoryRemoteDataSourceImpl,
) : HistoryRepository {

    /**
     * The constructor takes the concrete implementation, but the stored field is typed as the
     * interface.
     */
    val remoteDataSource: HistoryRemoteDataSource = remoteDataSource

    /**
     * A failed Result passes through map unchanged. On success, each top-level entry, together
     * with its nested items, becomes a model in an immutable list.
     */
    override suspend fun fetchHistoryStructure(): Result<ImmutableList<HistoryTabItemUiModel>> {
        // 1. Fetch from API
        val response = remoteDataSource.fetchHistory()

        // 2. Map to Domain
        return response.map { dto -> dto.data.map { it.asDomain() }.toImmutableList() }
    }
}
