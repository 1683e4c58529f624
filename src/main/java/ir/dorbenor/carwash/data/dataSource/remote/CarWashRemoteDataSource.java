package ir.dorbenor.carwash.data.dataSource.remote;

import androidx.paging.PagingData;
import ir.dorbenor.carwash.data.model.CarWash;
import ir.dorbenor.carwash.data.model.CarWashPageDetailDto;
import kotlin.Result;
import kotlinx.coroutines.flow.Flow;

/**
 * The car wash calls; CarWashRepositoryImpl refers to the data source only through this type.
 */
public interface CarWashRemoteDataSource {
    Flow<PagingData<CarWash>> getCarWashList(String q, Double lat, Double long_);

    Flow<Result<CarWashPageDetailDto>> getCarWashPageInfo(Double lat, Double long_);

    Flow<Result<CarWash>> getCarWashDetail(String id);
}
