/*
 * Serves the car wash domain contract from two sources. The paged list is built straight on
 * CarWashApi through a CarWashPagingDataSource. Page info and single-item detail go to the remote
 * data source, and its flows reach callers unchanged. Both collaborators come in through the
 * constructor and never change.
 */
package ir.dorbenor.carwash.data.repository;

import androidx.paging.PagingSource;
import ir.dorbenor.carwash.data.dataSource.remote.CarWashApi;
import ir.dorbenor.carwash.data.dataSource.remote.CarWashPagingDataSource;
import ir.dorbenor.carwash.data.dataSource.remote.CarWashRemoteDataSource;
import ir.dorbenor.carwash.data.dataSource.remote.CarWashRemoteDataSourceImpl;
import ir.dorbenor.carwash.data.model.CarWash;
import ir.dorbenor.carwash.data.model.CarWashPageDetailDto;
import ir.dorbenor.carwash.domain.repository.CarWashRepository;
import kotlin.Result;
import kotlinx.coroutines.flow.Flow;

public final class CarWashRepositoryImpl implements CarWashRepository {
    public final CarWashApi carWashApi;
    public final CarWashRemoteDataSource remoteDataSource;

    public CarWashRepositoryImpl(CarWashRemoteDataSourceImpl remoteDataSource, CarWashApi carWashApi) {
        this.remoteDataSource = remoteDataSource;
        this.carWashApi = carWashApi;
    }

    @Override
    public PagingSource<Integer, CarWash> getCarWashPagingSource(String q, Double lat, Double long_) {
        return new CarWashPagingDataSource(carWashApi, q, lat, long_);
    }

    @Override
    public Flow<Result<CarWashPageDetailDto>> getCarWashPageInfo(Double lat, Double long_) {
        return remoteDataSource.getCarWashPageInfo(lat, long_);
    }

    @Override
    public Flow<Result<CarWash>> getCarWashDetail(String id) {
        return remoteDataSource.getCarWashDetail(id);
    }
}
