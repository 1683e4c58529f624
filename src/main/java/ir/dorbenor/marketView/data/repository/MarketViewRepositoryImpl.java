/*
 * Hands market view requests straight to the remote data source and returns its flow unchanged, so
 * the repository adds no caching, mapping or error handling of its own.
 */
package ir.dorbenor.marketView.data.repository;

import ir.dorbenor.marketView.data.model.MarketViewDto;
import kotlin.Result;
import kotlinx.coroutines.flow.Flow;

import ir.dorbenor.marketView.data.dataSource.MarketViewRemoteDataSource;
import ir.dorbenor.marketView.data.dataSource.MarketViewRemoteDataSourceImpl;
import ir.dorbenor.marketView.domain.repository.MarketViewRepository;

public final class MarketViewRepositoryImpl implements MarketViewRepository {
  /**
   * Typed as the interface even though the constructor accepts only the concrete implementation.
   */
  public final MarketViewRemoteDataSource dataSource;

  public MarketViewRepositoryImpl(final MarketViewRemoteDataSourceImpl dataSource) {
    this.dataSource = dataSource;
  }

  @Override
  public Flow<Result<MarketViewDto>> fetchMarketView() {
    return dataSource.fetchMarketView();
  }
}
