/*
 * Forwards one fuel record to the owning data source's fuelApi.addFuel, and is built anew for each
 * addFuel call.
 */
package ir.dorbenor.fuelTracker.data.dataSource.remote

import ir.dorbenor.fuelTracker.data.dataSource.model.FuelModel

class FuelRemoteDataSourceImplAddFuel(
    private val impl: FuelRemoteDataSourceImpl,
    private val fuelModel: FuelModel
) {
    suspend operator fun invoke() = with(impl) {
        fuelApi.addFuel(fuelModel)
    }
}
