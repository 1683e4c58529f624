package ir.dorbenor.carService.domain.fuel.usecase

import ir.dorbenor.carService.domain.fuel.params.AddFuelParams
import ir.dorbenor.carService.domain.fuel.repository.FuelRepository

class AddFuelUseCase(private val repository: FuelRepository) {
    /**
     * Only carId and liters are required; date, time and description may be null and are wrapped
     * unchanged into AddFuelParams.
     */
    suspend operator fun invoke(
        carId:Int,
        date: String?,
        liters: Int,
        time: String?,
        description: String?,
    ) = repository.addFuel(
        AddFuelParams(
            carId = carId,
            date = date,
            liters = liters,
            time = time,
            description = description
        )
    )
}
