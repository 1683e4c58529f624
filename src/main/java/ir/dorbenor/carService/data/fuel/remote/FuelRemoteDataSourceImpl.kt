/*
 * Wraps FuelApi so each remote fuel call returns a Kotlin Result instead of throwing. Add, delete
 * and update are suspend calls that return the API's reply inside a Result. The two fetches are
 * cold flows that emit one Result holding the response's data field.
 */
package ir.dorbenor.carService.data.fuel.remote

import ir.dorbenor.carService.data.fuel.model.AddFuelBody
import ir.dorbenor.carService.data.fuel.model.FuelDto
import ir.dorbenor.carService.data.fuel.model.FuelPriceDto
import ir.dorbenor.carService.data.fuel.model.UpdateFuelBody
import ir.dorbenor.carService.domain.fuel.params.AddFuelParams
import ir.dorbenor.carService.domain.fuel.params.DeleteFuelParams
import ir.dorbenor.carService.domain.fuel.params.FetchFuelDataParams
import ir.dorbenor.carService.domain.fuel.params.UpdateFuelParams
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class FuelRemoteDataSourceImpl(
    private val fuelApi: FuelApi
) : FuelRemoteDataSource {

    /**
     * Copies the domain params field by field into the request body, and any thrown error becomes
     * a failed Result for the caller.
     */
    override suspend fun addFuel(params: AddFuelParams) = runCatching {
        fuelApi.addFuel(
            AddFuelBody(
                carId = params.carId,
                submittedAt = params.submittedAt,
                mileage = params.mileage,
                fuelLiterPrice = params.fuelLiterPrice,
                fuelLiter = params.fuelLiter

            )
        )
    }

    override suspend fun deleteFuel(params: DeleteFuelParams) = runCatching {
        fuelApi.deleteFuel(
            fuelId = params.fuelId
        )
    }

    /**
     * The id is passed separately from the body, so UpdateFuelBody carries no car or fuel id.
     */
    override suspend fun updateFuel(params: UpdateFuelParams) = runCatching {
        fuelApi.updateFuel(
            fuelId = params.fuelId, fuelModel = UpdateFuelBody(
                submittedAt = params.submittedAt,
                mileage = params.mileage,
                fuelLiterPrice = params.fuelLiterPrice,
                fuelLiter = params.fuelLiter
            )
        )
    }

    /**
     * Nothing is requested until the flow is collected, and each new collection repeats the
     * request.
     */
    override fun fetchFuel(params: FetchFuelDataParams): Flow<Result<FuelDto>> = flow {
        val result = runCatching {
            fuelApi.fetchFuel(
                fuelId = params.fuelId,

                ).data
        }
        emit(result)
    }

    override fun fetchFuelPrices(): Flow<Result<List<FuelPriceDto>>> = flow {
        val result = runCatching {
            fuelApi.fetchFuelPrices().data
        }
        emit(result)
    }
}
