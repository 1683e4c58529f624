/*
 * Sends an updated fuel record for an existing id to the owning data source's fuelApi.updateFuel,
 * with the id first and the model second.
 */
package ir.dorbenor.fuelTracker.data.dataSource.remote

import ir.dorbenor.fuelTracker.data.dataSource.model.FuelModel

class FuelRemoteDataSourceImplUpdateFuel(
    private val impl: FuelRemoteDataSourceImpl,
    private val fuelId: Int,
    private val fuelModel: FuelModel
) {
    suspend operator fun invoke() = with(impl) {
        fuelApi.updateFuel(fuelId, fuelModel)
    }
}
