package ir.dorbenor.carService.data.fuel.remote;

/**
 * Declares no methods, so an implementation need supply nothing.
 */
public interface FuelRemoteDataSource {
}
