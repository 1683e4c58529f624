/*
 * Routes each CarRoadApi call through apiRunner.invokeSuspended, so the repository receives a
 * DataResult instead of the bare response body.
 */
package ir.dorbenor.carService.data.carRoad.remote

import ir.dorbenor.carService.data.carRoad.model.CarRoadFilterResponseEntity
import ir.dorbenor.carService.data.carRoad.model.CarRoadResponseEntity
import ir.dorbenor.core.data.util.ApiRunner
import ir.dorbenor.core.domain.DataResult

class CarRoadRemoteDataSourceImpl(
    val api: CarRoadApi,
    val apiRunner: ApiRunner
) : CarRoadRemoteDataSource {

    override suspend fun fetchCarRoadServices(
        license: String,
        types: List<String>?,
        dateFrom: String?,
        dateTo: String?,
        page: Int
    ): DataResult<CarRoadResponseEntity> = apiRunner.invokeSuspended {
        // The arguments reach the API unchanged and in the same order. page is not checked here.
        api.fetchCarRoadServices(license, types, dateFrom, dateTo, page)
    }

    override suspend fun fetchFilters(): DataResult<List<CarRoadFilterResponseEntity>> =
        apiRunner.invokeSuspended {
            api.fetchFilters()
        }
}
