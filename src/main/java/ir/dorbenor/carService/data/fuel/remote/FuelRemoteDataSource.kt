package ir.dorbenor.carService.data.fuel.remote

import ir.dorbenor.carService.data.fuel.model.FuelDto
import ir.dorbenor.carService.data.fuel.model.FuelPriceDto
import ir.dorbenor.carService.domain.fuel.params.AddFuelParams
import ir.dorbenor.carService.domain.fuel.params.DeleteFuelParams
import ir.dorbenor.carService.domain.fuel.params.FetchFuelDataParams
import ir.dorbenor.carService.domain.fuel.params.UpdateFuelParams
import kotlinx.coroutines.flow.Flow

interface FuelRemoteDataSource {
    suspend fun addFuel(params: AddFuelParams): Result<Unit>

    suspend fun deleteFuel(params: DeleteFuelParams): Result<Unit>

    suspend fun updateFuel(params: UpdateFuelParams): Result<Unit>

    fun fetchFuel(params: FetchFuelDataParams): Flow<Result<FuelDto>>

    fun fetchFuelPrices(): Flow<Result<List<FuelPriceDto>>>
}
