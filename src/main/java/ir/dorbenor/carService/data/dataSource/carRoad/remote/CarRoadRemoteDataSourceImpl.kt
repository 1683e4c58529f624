/*
 * Forwards car road service queries and filter lookups to CarRoadApi, wrapping each call in
 * apiRunner.invokeSuspended and returning whatever that runner yields.
 */
package ir.dorbenor.carService.data.dataSource.carRoad.remote

import ir.dorbenor.carService.data.dataSource.carRoad.api.CarRoadApi
import ir.dorbenor.core.data.util.ApiRunner

class CarRoadRemoteDataSourceImpl(
    val api: CarRoadApi,
    val apiRunner: ApiRunner
) : CarRoadRemoteDataSource {

    override suspend fun fetchCarRoadServices(
        license: String,
        types: List<String>,
        dateFrom: String,
        dateTo: String,
        page: Int
    ) = apiRunner.invokeSuspended {
        // Arguments are passed in the API's order and are not validated here, so empty types or
        // date strings reach the server as given.
        api.fetchCarRoadServices(license, types, dateFrom, dateTo, page)
    }

    override suspend fun fetchFilters() = apiRunner.invokeSuspended {
        api.fetchFilters()
    }
}
