package ir.dorbenor.history.data.dataSource.remote

import ir.dorbenor.history.data.entity.HistoryTabsListDto

/** The tab structure of the payment and inquiry history. */
interface HistoryRemoteDataSource {
    suspend fun fetchHistory(): Result<HistoryTabsListDto>
}
