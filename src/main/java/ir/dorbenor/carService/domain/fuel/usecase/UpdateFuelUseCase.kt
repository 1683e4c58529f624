package ir.dorbenor.carService.domain.fuel.usecase

import ir.dorbenor.carService.domain.fuel.params.UpdateFuelParams
import ir.dorbenor.carService.domain.fuel.repository.FuelRepository

class UpdateFuelUseCase(private val repository: FuelRepository) {
    /**
     * Here liters is a nullable String, unlike AddFuelUseCase; only id is required, and values are
     * forwarded unconverted.
     */
    suspend operator fun invoke(
        date: String?,
        time: String?,
        id: Int,
        liters: String?,
        description: String?,
    ) = repository.updateFuel(
        UpdateFuelParams(
            date = date,
            time = time,
            id = id,
            liters = liters,
            description = description
        )
    )
}
