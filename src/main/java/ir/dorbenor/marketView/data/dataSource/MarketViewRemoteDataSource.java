package ir.dorbenor.marketView.data.dataSource;

import ir.dorbenor.marketView.data.model.MarketViewDto;
import kotlin.Result;
import kotlinx.coroutines.flow.Flow;

/**
 * The market view call, as a flow of one Result.
 */
public interface MarketViewRemoteDataSource {
    Flow<Result<MarketViewDto>> fetchMarketView();
}
