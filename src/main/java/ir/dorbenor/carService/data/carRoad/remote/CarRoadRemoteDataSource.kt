package ir.dorbenor.carService.data.carRoad.remote

import ir.dorbenor.carService.data.carRoad.model.CarRoadFilterResponseEntity
import ir.dorbenor.carService.data.carRoad.model.CarRoadResponseEntity
import ir.dorbenor.core.domain.DataResult

interface CarRoadRemoteDataSource {
    suspend fun fetchCarRoadServices(
        license: String,
        types: List<String>?,
        dateFrom: String?,
        dateTo: String?,
        page: Int
    ): DataResult<CarRoadResponseEntity>

    suspend fun fetchFilters(): DataResult<List<CarRoadFilterResponseEntity>>
}
