package ir.dorbenor.fuelTracker.data.repository;

import ir.dorbenor.fuelTracker.data.dataSource.remote.FuelRemoteDataSource;
import ir.dorbenor.fuelTracker.domain.repository.FuelRepository;

import okio.Okio__OkioKt;

import org.jetbrains.annotations.NotNull;

/**
 * Only holds the remote data source, since FuelRepository declares nothing to implement.
 */
public final class FuelRepositoryImpl implements FuelRepository {

    public final FuelRemoteDataSource fuelRemoteDataSource;

    public FuelRepositoryImpl(@NotNull FuelRemoteDataSource fuelRemoteDataSource) {
        Okio__OkioKt.checkNotNullParameter(fuelRemoteDataSource, "fuelRemoteDataSource");
        this.fuelRemoteDataSource = fuelRemoteDataSource;
    }

}
