package ir.dorbenor.fuelTracker.data.dataSource.remote;

/**
 * Declares no methods, so holders can only store it and pass it along.
 */
public interface FuelRemoteDataSource {
}
