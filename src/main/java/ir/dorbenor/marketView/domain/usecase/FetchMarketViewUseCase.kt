/*
 * Runs the repository's market view fetch and maps each successful payload through
 * MarketViewMapper; mapCatching turns a mapper exception or failed cast into a failure item
 * instead of ending the flow.
 */
package ir.dorbenor.marketView.domain.usecase

import ir.dorbenor.marketView.domain.repository.MarketViewRepository
import ir.dorbenor.marketView.presentation.mapper.MarketViewMapper
import ir.dorbenor.marketView.presentation.model.MarketViewResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class FetchMarketViewUseCase(
    private val marketViewRepository: MarketViewRepository,
    private val marketViewMapper: MarketViewMapper
) {
    suspend operator fun invoke(): Flow<Result<MarketViewResponse>> = marketViewRepository.fetchMarketView().map {
        it.mapCatching { response -> marketViewMapper.map(response) as MarketViewResponse }
    }
}
