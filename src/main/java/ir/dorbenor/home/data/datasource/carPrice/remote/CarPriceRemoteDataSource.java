package ir.dorbenor.home.data.datasource.carPrice.remote;

/**
 * Declares no members, so nothing can be called through this type.
 */
public interface CarPriceRemoteDataSource {
}
