package ir.dorbenor.carService.domain.fuel.usecase

import ir.dorbenor.carService.domain.fuel.repository.FuelRepository
import ir.dorbenor.carService.presentation.fuel.model.FuelPriceUiModel

import kotlinx.coroutines.flow.map

class FetchFuelPricesUseCase(private val repository: FuelRepository) {
    /**
     * Each price the server lists becomes one unselected choice of the screen; a failed fetch
     * offers none.
     */
    suspend operator fun invoke() =
        repository.fetchFuelPrices().map { fuelPrices ->
            fuelPrices.getOrDefault(emptyList()).map {
                FuelPriceUiModel(title = it.title, price = it.price, formattedPrice = it.formattedPrice, isSelected = false)
            }
        }
}
