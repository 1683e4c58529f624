/*
 * Implements FuelRepository by forwarding each method to the FuelRemoteDataSource method with the
 * same purpose, passing the same arguments in the same order.
 */
package ir.dorbenor.fuelTracker.data.repository

import ir.dorbenor.fuelTracker.data.dataSource.model.FuelModel
import ir.dorbenor.fuelTracker.data.dataSource.remote.FuelRemoteDataSource
import ir.dorbenor.fuelTracker.data.mapper.FuelResponseMapper
import ir.dorbenor.fuelTracker.domain.repository.FuelRepository

/**
 * Every call is handed to the remote data source, and its DataResult is returned unchanged.
 */
class FuelRepositoryImpl(
    val fuelRemoteDataSource: FuelRemoteDataSource,
    val fuelResponseMapper: FuelResponseMapper,
) : FuelRepository {

    /**
     * Return types are inferred from the remote calls, so a changed remote signature must still
     * match FuelRepository's declared type for this to compile.
     */
    override suspend fun getFuelPrices() = fuelRemoteDataSource.fetchFuelPrices()

    override suspend fun getFuels(license: String) = fuelRemoteDataSource.fetchFuels(license)

    override suspend fun fetchFuel(fuelId: Int) = fuelRemoteDataSource.fetchFuel(fuelId)

    override suspend fun addFuel(fuel: FuelModel) = fuelRemoteDataSource.addFuel(fuel)

    override suspend fun updateFuel(id: Int, fuel: FuelModel) = fuelRemoteDataSource.updateFuel(id, fuel)

    override suspend fun deleteFuel(id: Int) = fuelRemoteDataSource.deleteFuel(id)
}
