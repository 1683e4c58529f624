package ir.dorbenor.carService.domain.fuel.usecase

import ir.dorbenor.carService.domain.fuel.params.AddFuelParams
import ir.dorbenor.carService.domain.fuel.repository.FuelRepository

class AddFuelUseCase(private val repository: FuelRepository) {
    /**
     * Only the kilometer may be null; the values are wrapped unchanged into AddFuelParams.
     */
    suspend operator fun invoke(
        carId:Int,
        selectedDate: String,
        selectedPrice: Int,
        fuelLiter: String,
        kilometer: String?,
    ) = repository.addFuel(
        AddFuelParams(
            /* carId = */ carId,
            /* submittedAt = */ selectedDate,
            /* fuelLiter = */ fuelLiter,
            /* fuelLiterPrice = */ selectedPrice,
            /* mileage = */ kilometer
        )
    )
}
