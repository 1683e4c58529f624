/*
 * Wraps the Retrofit calls so that network and parsing exceptions come back as failed Results
 * instead of being thrown. The profile fetch is a one-shot suspend call that logs failures at
 * debug level. The fuel chart is a cold Flow: it makes the request only when collected and emits
 * one Result for each collection.
 */
package ir.dorbenor.carProfile.data.dataSource.remote.carProfile

import android.util.Log

import ir.dorbenor.carProfile.data.dataSource.remote.carProfile.model.CarProfileDto
import ir.dorbenor.carProfile.data.dataSource.remote.carProfile.model.FuelChartItemDto

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

public class CarProfileRemoteDataSourceImpl(
    private val carProfileApi: CarProfileApi
) : CarProfileRemoteDataSource {
    override suspend fun fetchCarProfile(carId: Int): Result<CarProfileDto> {
        val result = runCatching { carProfileApi.fetchCarProfile(carId) }
        result.onFailure {
            Log.d("TAG", "fetchCarProfile: $it")
        }
        return result
    }

    override fun fetchFuelChartInfo(
        carId: Int,
        isSuper: Boolean,
        selectedMenuId: Int
    ): Flow<Result<List<FuelChartItemDto>>> = flow {
        val result = runCatching {
            carProfileApi.fetchFuelChartInfo(
                carId = carId,
                isSuper = if(isSuper) 1 else 0,
                fuelMenuItemId = selectedMenuId
            )
        }
        emit(result)
    }
}
