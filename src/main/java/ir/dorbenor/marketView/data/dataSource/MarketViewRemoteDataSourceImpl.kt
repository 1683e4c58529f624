/*
 * Wraps the API call in a cold flow that emits a single Result, so a thrown exception becomes a
 * failure value instead of escaping to the collector. Nothing runs until collection, and each
 * collection calls the API again.
 */
package ir.dorbenor.marketView.data.dataSource

import ir.dorbenor.marketView.data.model.MarketViewDto

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class MarketViewRemoteDataSourceImpl(
    private val marketViewApi: MarketViewApi
) : MarketViewRemoteDataSource{
    override fun fetchMarketView(): Flow<Result<MarketViewDto>> = flow {
        emit(runCatching {
            marketViewApi.fetchMarketView()
        })
    }
}
