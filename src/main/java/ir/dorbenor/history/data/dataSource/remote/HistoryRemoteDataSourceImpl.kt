/*
 * Fetches the history tab structure through HistoryApi inside runCatching, so any exception thrown
 * by the request comes back as a failed Result instead of propagating.
 */
package ir.dorbenor.history.data.dataSource.remote

import ir.dorbenor.history.data.entity.HistoryTabsListDto

class HistoryRemoteDataSourceImpl(private val historyApi: HistoryApi) : HistoryRemoteDataSource {
    override suspend fun fetchHistory(): Result<HistoryTabsListDto> {
        return runCatching {
            historyApi.fetchHistoryStructure()
        }
    }
}
