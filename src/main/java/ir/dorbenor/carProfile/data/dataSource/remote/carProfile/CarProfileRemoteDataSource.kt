package ir.dorbenor.carProfile.data.dataSource.remote.carProfile

import ir.dorbenor.carProfile.data.dataSource.remote.carProfile.model.CarProfileDto
import ir.dorbenor.carProfile.data.dataSource.remote.carProfile.model.FuelChartItemDto
import kotlinx.coroutines.flow.Flow

interface CarProfileRemoteDataSource {
    suspend fun fetchCarProfile(carId: Int): Result<CarProfileDto>

    fun fetchFuelChartInfo(carId: Int, isSuper: Boolean, selectedMenuId: Int): Flow<Result<List<FuelChartItemDto>>>
}
