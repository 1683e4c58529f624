/*
 * Fetches the fuel entries for a license string by passing it unchanged to the owning data
 * source's fuelApi.fetchFuels.
 */
package ir.dorbenor.fuelTracker.data.dataSource.remote

class FuelRemoteDataSourceImplFetchFuels(
    private val impl: FuelRemoteDataSourceImpl,
    private val license: String
) {
    suspend operator fun invoke() = with(impl) {
        fuelApi.fetchFuels(license)
    }
}
