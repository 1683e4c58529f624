/*
 * Remote data source that returns car wash data as cold flows. The list is paged through the
 * Paging library, while page info and detail each emit a single Result when collected. Each new
 * collection repeats the network call.
 */
package ir.dorbenor.carwash.data.dataSource.remote

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import ir.dorbenor.carwash.data.model.CarWash
import ir.dorbenor.carwash.data.model.CarWashPageDetailDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CarWashRemoteDataSourceImpl(
    val carWashApi: CarWashApi,
) : CarWashRemoteDataSource {
    override fun getCarWashList(
        q: String?,
        lat: Double?,
        long: Double?,
    ): Flow<PagingData<CarWash>> {
        // The factory creates a fresh paging source each time one is needed, because an
        // invalidated source cannot be reused.
        return Pager(
            config = PagingConfig(pageSize = 15),
            pagingSourceFactory = {
                CarWashPagingDataSource(
                    carWashApi = carWashApi,
                    query = q,
                    latitude = lat,
                    longitude = long,
                )
            },
        ).flow
    }

    override fun getCarWashPageInfo(
        lat: Double?,
        long: Double?,
    ): Flow<Result<CarWashPageDetailDto>> = flow {
        // runCatching turns a thrown failure into a failed Result, so the flow emits once and
        // never throws from the call.
        emit(
            runCatching {
                carWashApi.getCarWashPageInfo(latitude = lat, longitude = long)
            },
        )
    }

    override fun getCarWashDetail(id: String): Flow<Result<CarWash>> = flow {
        emit(
            runCatching {
                carWashApi.getCarWashDetail(id = id)
            },
        )
    }
}
