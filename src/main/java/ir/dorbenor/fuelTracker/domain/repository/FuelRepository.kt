package ir.dorbenor.fuelTracker.domain.repository

import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.fuelTracker.data.dataSource.model.FuelModel
import ir.dorbenor.fuelTracker.data.dataSource.model.FuelPriceModel
import ir.dorbenor.ticketing.domain.entity.ResponseEntity

/**
 * The fill-ups of the fuel tracker and the fuel prices they are priced with; FuelRepositoryImpl
 * implements it.
 */
interface FuelRepository {
    suspend fun getFuelPrices(): DataResult<ResponseEntity<List<FuelPriceModel>>>

    suspend fun getFuels(license: String): DataResult<ResponseEntity<List<FuelModel>>>

    suspend fun fetchFuel(fuelId: Int): DataResult<ResponseEntity<FuelModel>>

    suspend fun addFuel(fuel: FuelModel): DataResult<ResponseEntity<FuelModel>>

    suspend fun updateFuel(id: Int, fuel: FuelModel): DataResult<ResponseEntity<FuelModel>>

    suspend fun deleteFuel(id: Int): DataResult<Int>
}
