/*
 * Fetches the service types once. On success it stores them in the ui state, together with a
 * parallel list of ServiceType entries that are all marked false. On error it raises a custom
 * alert and leaves the state unchanged.
 */
package ir.dorbenor.carService.presentation.carServiceList.viewModel

import ir.dorbenor.app.presentation.AlertModel
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.domain.UiState

internal class CarServiceViewModelFetchServiceTypesTask(private val viewModel: CarServiceViewModel) {
	suspend fun run() {
		val result =
			(viewModel.carServiceRepository.fetchServiceTypes())
		when (result) {
			is DataResult.Error -> {
				// When the error body has no message, a fixed fallback message is shown.
				viewModel.alertUseCase.customAlert(AlertModel(message =  result.errorBody.errorMessage ?: "دریافت اطلاعات با خطا مواجه شد."))
			}

			is DataResult.Success -> {
				val serviceTypes = result.value.data
				val defaultUiState = viewModel.uiState.value
				val getServiceTypeName = serviceTypes
				// Builds one ServiceType per fetched item, in the same order, so three types give
				// three unselected entries.
				val updatedServiceTypes = getServiceTypeName.map {
					ServiceType(it, false)
				}
				// Both fields are replaced in one copy, so any earlier selection is reset along
				// with the new type list.
				val updatedState = defaultUiState.copy(serviceTypes = UiState.Success(getServiceTypeName), selectedServiceTypes = updatedServiceTypes)
				viewModel.uiState.emit(updatedState)
			}
		}
	}
}
