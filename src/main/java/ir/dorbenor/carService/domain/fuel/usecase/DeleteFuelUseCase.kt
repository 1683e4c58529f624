package ir.dorbenor.carService.domain.fuel.usecase

import ir.dorbenor.carService.domain.fuel.params.DeleteFuelParams
import ir.dorbenor.carService.domain.fuel.repository.FuelRepository

class DeleteFuelUseCase(private val repository: FuelRepository) {

    /**
     * The nullable argument is forwarded as-is, with no null check here.
     */
    suspend operator fun invoke(carId: String?) =
        repository.deleteFuel(DeleteFuelParams(carId))
}
