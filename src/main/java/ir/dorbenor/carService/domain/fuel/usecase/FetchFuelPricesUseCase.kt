package ir.dorbenor.carService.domain.fuel.usecase

import ir.dorbenor.carService.domain.fuel.repository.FuelRepository

import kotlinx.coroutines.flow.map

class FetchFuelPricesUseCase(private val repository: FuelRepository) {
    /**
     * The map returns each value unchanged, so the flow emits the repository's values.
     */
    suspend operator fun invoke() =
        repository.fetchFuelPrices().map { fuelPrices -> fuelPrices }
}
