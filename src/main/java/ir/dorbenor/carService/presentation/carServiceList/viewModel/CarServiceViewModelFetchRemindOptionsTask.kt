/*
 * Fetches the remind options once and stores the outcome in the ui state's remindOptions as Error
 * or Success.
 */
package ir.dorbenor.carService.presentation.carServiceList.viewModel

import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.domain.UiState

internal class CarServiceViewModelFetchRemindOptionsTask(private val viewModel: CarServiceViewModel) {
	suspend fun run() {
		val result =
			(viewModel.carServiceRepository.fetchRemindOptions())
		when (result) {
			is DataResult.Error -> {
				// The error body goes into the state unchanged, and the other ui state fields are
				// copied.
				viewModel.uiState.emit(viewModel.uiState.value.copy(remindOptions = UiState.Error(result.errorBody)))
			}

			is DataResult.Success -> {
				val remindOptions = result.value.data
				// Success wraps the options in a pair whose first element is null and whose second
				// is the fetched data.
				viewModel.uiState.emit(viewModel.uiState.value.copy(remindOptions = UiState.Success(Pair(null, remindOptions))))
			}
		}
	}
}
