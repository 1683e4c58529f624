/*
 * Deletes one fuel entry by wrapping its id in DeleteFuelParams and returning whatever the
 * repository's deleteFuel call yields.
 */
package ir.dorbenor.carService.domain.fuel.usecase

import ir.dorbenor.carService.domain.fuel.params.DeleteFuelParams
import ir.dorbenor.carService.domain.fuel.repository.FuelRepository

class DeleteFuelUseCase(private val repository: FuelRepository) {

    /**
     * The id is forwarded as-is.
     */
    suspend operator fun invoke(fuelId: String) =
        repository.deleteFuel(DeleteFuelParams(fuelId))
}
