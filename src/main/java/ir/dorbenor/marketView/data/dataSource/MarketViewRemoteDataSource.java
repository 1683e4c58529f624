package ir.dorbenor.marketView.data.dataSource;

/**
 * Declares no members, so this type exposes nothing to callers.
 */
public interface MarketViewRemoteDataSource {

}
