package ir.dorbenor.carwash.domain.repository;

import androidx.paging.PagingSource;
import ir.dorbenor.carwash.data.model.CarWash;
import ir.dorbenor.carwash.data.model.CarWashPageDetailDto;
import kotlin.Result;
import kotlinx.coroutines.flow.Flow;

/**
 * The car wash list, page detail and detail; CarWashRepositoryImpl is the implementation of this contract.
 */
public interface CarWashRepository {
    /** A new paging source of the car washes found by q, nearest first when a location is given. */
    PagingSource<Integer, CarWash> getCarWashPagingSource(String q, Double lat, Double long_);

    Flow<Result<CarWashPageDetailDto>> getCarWashPageInfo(Double lat, Double long_);

    Flow<Result<CarWash>> getCarWashDetail(String id);
}
