/*
 * Implements VehicleRepository by holding a remote data source passed to the constructor. The
 * constructor throws if that source is null, and the class declares no other members.
 */
package ir.dorbenor.vehicle.data.repository;

import ir.dorbenor.vehicle.data.dataSource.remote.VehicleRemoteDataSource;
import ir.dorbenor.vehicle.domain.repository.VehicleRepository;

import kotlin.jvm.internal.Intrinsics;

public final class VehicleRepositoryImpl implements VehicleRepository {

    public final VehicleRemoteDataSource vehicleRemoteDataSource;

    public VehicleRepositoryImpl(VehicleRemoteDataSource vehicleRemoteDataSource) {
        Intrinsics.checkNotNullParameter(vehicleRemoteDataSource, "vehicleRemoteDataSource");
        this.vehicleRemoteDataSource = vehicleRemoteDataSource;
    }
}
