package ir.dorbenor.carService.presentation.carServiceList.viewModel

import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.carService.data.model.CarServiceModel
import ir.dorbenor.core.domain.UiState
import ir.dorbenor.core.domain.entity.car.Car
import kotlinx.coroutines.flow.update

internal class CarServiceViewModelCollectCarsDataCollector(private val viewModel: CarServiceViewModel) {
	suspend operator fun invoke(value: Pair<Car?, DataResult<List<Car>>?>) {
		viewModel.uiState.update {
			// Keep the current service (or an empty one) and attach the selected car's license
			val currentService =
				viewModel.uiState.value.currentService.value?.copy(license = value.first?.license)
					?: CarServiceModel.EMPTY.copy(license = value.first?.license)
			// currentService is always Success,
			// with a null license when no car is selected.
			it.copy(
				carsInfo = value,
				currentService = UiState.Success(currentService)
			)
		}
	}

}
