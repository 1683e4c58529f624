/*
 * Prepares the service screen's view model: with a service id, it loads that service's data;
 * without one, it sets today as the default date.
 */
package ir.dorbenor.carService.presentation.addCarService.screen

import ir.dorbenor.carService.presentation.carServiceList.viewModel.CarServiceViewModel
import ir.dorbenor.carService.presentation.carServiceList.viewModel.fetchData
import ir.dorbenor.carService.presentation.carServiceList.viewModel.fetchServiceConstants
import ir.dorbenor.carService.presentation.carServiceList.viewModel.setTodayAsDefaultDate
import kotlinx.coroutines.flow.update

suspend fun initServiceData(
    model: CarServiceViewModel,
    carServiceId: String?
) {
    if (carServiceId != null) {
        // Stores the id first, because the next step reads it back from uiState rather than from
        // the parameter.
        model.uiState.update {
            it.copy(carServiceId = carServiceId)
        }

        model.uiState.value.carServiceId?.let {
            model.fetchServiceConstants(isLoading = false, serviceId = it)
        } ?: run {
            // it will not happen
            model.fetchData()
        }
    } else {
        model.setTodayAsDefaultDate()
    }
}
