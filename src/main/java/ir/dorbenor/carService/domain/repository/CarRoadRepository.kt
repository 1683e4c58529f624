package ir.dorbenor.carService.domain.repository

import ir.dorbenor.carService.domain.entities.carRoad.CarRoadFilterResponseModel
import ir.dorbenor.carService.domain.entities.carRoad.CarRoadResponseModel
import ir.dorbenor.core.domain.DataResult

/**
 * The car road (transaction timeline) of one car: its pages of service and fuel events, and the
 * event types to filter them by. FetchCarRoadFiltersUseCase hands this repository on.
 */
interface CarRoadRepository {
    suspend fun fetchCarRoadServices(
        license: String,
        types: List<String>?,
        dateFrom: String?,
        dateTo: String?,
        page: Int
    ): DataResult<CarRoadResponseModel>

    suspend fun fetchFilters(): DataResult<List<CarRoadFilterResponseModel>>
}
