/*
 * Fetches fuel prices, with no arguments, by calling fetchFuelPrices on the owning data source's
 * fuelApi.
 */
package ir.dorbenor.fuelTracker.data.dataSource.remote

class FuelRemoteDataSourceImplFetchFuelPrices(
    private val impl: FuelRemoteDataSourceImpl
) {
    suspend operator fun invoke() = with(impl) {
        fuelApi.fetchFuelPrices()
    }
}
