/*
 * Implements FuelRepository by passing each call straight to FuelRemoteDataSource, so every fuel
 * operation here reaches the remote source, with no caching or local fallback. The suspend add,
 * delete and update calls hand back the data source's result unchanged, and any failure stays
 * inside that Result.
 */
package ir.dorbenor.carService.data.fuel.repository

import ir.dorbenor.carService.data.fuel.remote.FuelRemoteDataSource
import ir.dorbenor.carService.domain.fuel.params.AddFuelParams
import ir.dorbenor.carService.domain.fuel.params.DeleteFuelParams
import ir.dorbenor.carService.domain.fuel.params.FetchFuelDataParams
import ir.dorbenor.carService.domain.fuel.params.UpdateFuelParams
import ir.dorbenor.carService.domain.fuel.repository.FuelRepository

class FuelRepositoryImpl(
    val fuelRemoteDataSource: FuelRemoteDataSource,
) :
    FuelRepository {
    override suspend fun addFuel(params: AddFuelParams) =
        fuelRemoteDataSource.addFuel(params)

    override suspend fun deleteFuel(params: DeleteFuelParams): Result<Unit> {
        return fuelRemoteDataSource.deleteFuel(params)
    }

    override suspend fun updateFuel(params: UpdateFuelParams): Result<Unit> {
        return fuelRemoteDataSource.updateFuel(params)
    }

    /**
     * fetchFuel and fetchFuelPrices are not suspend functions and return whatever the data source
     * returns.
     */
    override fun fetchFuel(params: FetchFuelDataParams) = fuelRemoteDataSource.fetchFuel(params)

    override fun fetchFuelPrices() = fuelRemoteDataSource.fetchFuelPrices()
}
