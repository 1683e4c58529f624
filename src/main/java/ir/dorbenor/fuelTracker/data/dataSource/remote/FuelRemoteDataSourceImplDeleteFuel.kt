/*
 * Deletes the fuel entry with the given id by forwarding it to the owning data source's
 * fuelApi.deleteFuel.
 */
package ir.dorbenor.fuelTracker.data.dataSource.remote

class FuelRemoteDataSourceImplDeleteFuel(
    private val impl: FuelRemoteDataSourceImpl,
    private val fuelId: Int
) {
    suspend operator fun invoke() = with(impl) {
        fuelApi.deleteFuel(fuelId)
    }
}
