/*
 * Fetches one fuel entry by id through the owning data source's fuelApi, returning whatever
 * FuelApi.fetchFuel yields.
 */
package ir.dorbenor.fuelTracker.data.dataSource.remote

class FuelRemoteDataSourceImplFetchFuel(
    private val impl: FuelRemoteDataSourceImpl,
    private val fuelId: Int
) {
    suspend operator fun invoke() = with(impl) {
        fuelApi.fetchFuel(fuelId)
    }
}
