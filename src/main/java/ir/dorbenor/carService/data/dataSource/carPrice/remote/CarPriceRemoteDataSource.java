/*
 * Declares an interface with no members, so implementations must supply nothing.
 */
package ir.dorbenor.carService.data.dataSource.carPrice.remote;

public interface CarPriceRemoteDataSource {
}
