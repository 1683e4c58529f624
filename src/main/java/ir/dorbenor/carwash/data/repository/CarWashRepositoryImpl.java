package ir.dorbenor.carwash.data.repository;

import ir.dorbenor.carwash.data.dataSource.remote.CarWashApi;
import ir.dorbenor.carwash.data.dataSource.remote.CarWashRemoteDataSource;
import ir.dorbenor.carwash.data.dataSource.remote.CarWashRemoteDataSourceImpl;
import ir.dorbenor.carwash.domain.repository.CarWashRepository;

/**
 * Holds the API and the remote data source. The fields are public and final and are set once in
 * the constructor.
 */
public final class CarWashRepositoryImpl implements CarWashRepository {
    public final CarWashApi carWashApi;
    public final CarWashRemoteDataSource remoteDataSource;

    /**
     * Takes the concrete data source but stores it as the interface, so callers reading the field
     * see only CarWashRemoteDataSource.
     */
    public CarWashRepositoryImpl(CarWashRemoteDataSourceImpl remoteDataSource, CarWashApi carWashApi) {
        this.remoteDataSource = remoteDataSource;
        this.carWashApi = carWashApi;
    }
}
