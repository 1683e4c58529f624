package ir.dorbenor.carService.domain.fuel.usecase

import ir.dorbenor.carService.domain.fuel.params.UpdateFuelParams
import ir.dorbenor.carService.domain.fuel.repository.FuelRepository

class UpdateFuelUseCase(private val repository: FuelRepository) {
    /**
     * As in AddFuelUseCase, only the kilometer may be null, and values are forwarded unconverted.
     */
    suspend operator fun invoke(
        fuelId: String,
        selectedDate: String,
        selectedPrice: Int,
        fuelLiter: String,
        kilometer: String?,
    ) = repository.updateFuel(
        UpdateFuelParams(
            /* fuelLiterPrice = */ selectedPrice,
            /* fuelId = */ fuelId,
            /* submittedAt = */ selectedDate,
            /* fuelLiter = */ fuelLiter,
            /* mileage = */ kilometer
        )
    )
}
