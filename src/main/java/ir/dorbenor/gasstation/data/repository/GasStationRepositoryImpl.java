package ir.dorbenor.gasstation.data.repository;

import ir.dorbenor.gasstation.data.dataSource.remote.GasStationApi;
import ir.dorbenor.gasstation.data.dataSource.remote.GasStationRemoteDataSource;
import ir.dorbenor.gasstation.data.dataSource.remote.GasStationRemoteDataSourceImpl;
import ir.dorbenor.gasstation.domain.repository.GasStationRepository;

/**
 * Repository implementation for the gas station feature.
 */
public final class GasStationRepositoryImpl implements GasStationRepository {
    public final GasStationRemoteDataSource gasStationRemoteDataSource;
    public final GasStationApi gasStationApi;

    /**
     * The constructor requires the concrete implementation class, but the field keeps only the
     * interface type.
     */
    public GasStationRepositoryImpl(GasStationRemoteDataSourceImpl gasStationRemoteDataSource, GasStationApi gasStationApi) {
        this.gasStationRemoteDataSource = gasStationRemoteDataSource;
        this.gasStationApi = gasStationApi;
    }

}
