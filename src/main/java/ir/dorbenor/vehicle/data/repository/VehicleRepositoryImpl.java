package ir.dorbenor.vehicle.data.repository;

import ir.dorbenor.vehicle.data.dataSource.remote.VehicleRemoteDataSource;
import ir.dorbenor.vehicle.domain.repository.VehicleRepository;

import okio._UtilKt;

/**
 * Holds a VehicleRemoteDataSource; the field is final, so each instance keeps the one it was
 * given.
 */
public final class VehicleRepositoryImpl implements VehicleRepository {

    public final VehicleRemoteDataSource vehicleRemoteDataSource;

    public VehicleRepositoryImpl(VehicleRemoteDataSource vehicleRemoteDataSource) {
        _UtilKt.checkNotNullParameter(vehicleRemoteDataSource, "vehicleRemoteDataSource");
        this.vehicleRemoteDataSource = vehicleRemoteDataSource;
    }
}
