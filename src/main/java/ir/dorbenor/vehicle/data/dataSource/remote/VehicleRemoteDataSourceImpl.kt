package ir.dorbenor.vehicle.data.dataSource.remote

import ir.dorbenor.core.data.util.ApiRunner
import ir.dorbenor.core.domain.DataResult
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
    ): DataResult<VehicleEntity> {
        // Arguments pass through unchanged; apiRunner turns a network or parsing exception into
        // an Error.
        return apiRunner.invokeSuspended { vehicleApi.fetchVehicle(brandId, typeId, query) }
    }
}
