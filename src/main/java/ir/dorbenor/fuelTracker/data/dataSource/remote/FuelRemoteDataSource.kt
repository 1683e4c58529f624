/*
 * Declares the fuel tracker's server calls: the fuel prices, the fill-ups of one licence, and
 * reading, adding, updating and deleting one fill-up by id, each suspending and returning a
 * DataResult.
 */
package ir.dorbenor.fuelTracker.data.dataSource.remote

import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.fuelTracker.data.dataSource.model.FuelModel
import ir.dorbenor.fuelTracker.data.dataSource.model.FuelPriceModel
import ir.dorbenor.ticketing.domain.entity.ResponseEntity

interface FuelRemoteDataSource {
    suspend fun fetchFuelPrices(): DataResult<ResponseEntity<List<FuelPriceModel>>>

    suspend fun fetchFuels(license: String): DataResult<ResponseEntity<List<FuelModel>>>

    suspend fun fetchFuel(fuelId: Int): DataResult<ResponseEntity<FuelModel>>

    suspend fun addFuel(fuelModel: FuelModel): DataResult<ResponseEntity<FuelModel>>

    suspend fun updateFuel(fuelId: Int, fuelModel: FuelModel): DataResult<ResponseEntity<FuelModel>>

    /**
     * Delete alone returns a bare Int instead of a ResponseEntity.
     */
    suspend fun deleteFuel(fuelId: Int): DataResult<Int>
}
