/*
 * Domain contract for fetching the market view as a flow of Result values.
 */
package ir.dorbenor.marketView.domain.repository;

import ir.dorbenor.marketView.data.model.MarketViewDto;
import kotlin.Result;
import kotlinx.coroutines.flow.Flow;

/**
 * The car market overview.
 */
public interface MarketViewRepository {
    Flow<Result<MarketViewDto>> fetchMarketView();
}
