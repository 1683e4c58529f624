package ir.dorbenor.carService.domain.fuel.repository

import ir.dorbenor.carService.data.fuel.model.FuelDto
import ir.dorbenor.carService.data.fuel.model.FuelPriceDto
import ir.dorbenor.carService.domain.fuel.params.AddFuelParams
import ir.dorbenor.carService.domain.fuel.params.DeleteFuelParams
import ir.dorbenor.carService.domain.fuel.params.FetchFuelDataParams
import ir.dorbenor.carService.domain.fuel.params.UpdateFuelParams
import kotlinx.coroutines.flow.Flow

/**
 * One fill-up of the add/update-fuel screen: read, added, edited or deleted, and the fuel prices
 * it is priced with.
 */
interface FuelRepository {
    suspend fun addFuel(params: AddFuelParams): Result<Unit>

    suspend fun deleteFuel(params: DeleteFuelParams): Result<Unit>

    suspend fun updateFuel(params: UpdateFuelParams): Result<Unit>

    fun fetchFuel(params: FetchFuelDataParams): Flow<Result<FuelDto>>

    fun fetchFuelPrices(): Flow<Result<List<FuelPriceDto>>>
}
