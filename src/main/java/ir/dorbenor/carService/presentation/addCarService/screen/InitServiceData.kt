package ir.dorbenor.carService.presentation.addCarService.screen

import ir.dorbenor.carService.presentation.carServiceList.viewModel.CarServiceViewModel
import kotlinx.coroutines.flow.update

fun initServiceData(
    model: CarServiceViewModel,
    carServiceId: String?
) {
    // With an id, it is written to uiState before any fetch; without one, only the date defaults
    // to today.
    if (carServiceId != null) {
        model.uiState.update {
            it.copy(carServiceId = carServiceId)
        }

        model.uiState.value.carServiceId?.let {
            model.fetchServiceConstants(lastTransporter = false)
        } ?: run {
            // it will not happen
            model.fetchData()
        }
    } else {
        model.setTodayAsDefaultDate()
    }
}
