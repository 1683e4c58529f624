package ir.dorbenor.vehicle.data.dataSource.remote;

/**
 * Declares no members; VehicleRepositoryImpl takes one in its constructor.
 */
public interface VehicleRemoteDataSource {
}
