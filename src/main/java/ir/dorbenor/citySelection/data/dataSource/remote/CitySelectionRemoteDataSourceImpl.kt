package ir.dorbenor.citySelection.data.dataSource.remote

import ir.dorbenor.core.data.util.ApiRunner

public class CitySelectionRemoteDataSourceImpl(
    private val apiRunner: ApiRunner,
    private val citySelectionApi: CitySelectionApi
) : CitySelectionRemoteDataSource {

    /**
     * The return type is inferred from ApiRunner.invokeSuspended, which runs the Retrofit call
     * inside its lambda.
     */
    override suspend fun fetchCities() = apiRunner.invokeSuspended {
        citySelectionApi.fetchCities()
    }
}
