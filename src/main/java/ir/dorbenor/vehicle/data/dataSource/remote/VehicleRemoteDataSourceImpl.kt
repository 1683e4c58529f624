package ir.dorbenor.vehicle.data.dataSource.remote

import ir.dorbenor.core.data.util.ApiRunner
import ir.dorbenor.vehicle.data.dataSource.VehicleApi
import ir.dorbenor.vehicle.domain.entity.VehicleEntity

class VehicleRemoteDataSourceImpl(
    private val vehicleApi: VehicleApi,
    private val apiRunner: ApiRunner
): VehicleRemoteDataSource {

    override suspend fun fetchVehicles(
        brandId: Int?,
        typeId: Int?,
        query: String?
    ): VehicleEntity {
        // Arguments pass through unchanged, and any network or parsing exception reaches the
        // caller, since nothing here catches it.
        return vehicleApi.fetchVehicle(brandId, typeId, query)
    }
}
