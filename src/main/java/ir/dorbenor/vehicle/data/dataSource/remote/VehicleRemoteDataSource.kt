/*
 * Declares the vehicle search call; each of the brand id, type id and query may be null.
 */
package ir.dorbenor.vehicle.data.dataSource.remote

import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.vehicle.domain.entity.VehicleEntity

interface VehicleRemoteDataSource {
    suspend fun fetchVehicles(brandId: Int?, typeId: Int?, query: String?): DataResult<VehicleEntity>
}
