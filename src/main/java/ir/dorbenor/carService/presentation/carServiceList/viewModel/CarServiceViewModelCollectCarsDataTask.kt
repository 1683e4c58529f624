/*
 * Turns the repository's cars info flow into a state flow in the view model scope and passes each
 * non-null value to the cars data collector.
 */
package ir.dorbenor.carService.presentation.carServiceList.viewModel

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.stateIn

internal class CarServiceViewModelCollectCarsDataTask(private val viewModel: CarServiceViewModel) {
	suspend fun run(
		scope: CoroutineScope
	) {
		// Starts at null and keeps upstream active for five seconds after the last subscriber
		// leaves.
		val carsInfoStateFlow = viewModel.carRepository.carsInfoFlow.stateIn(
			viewModel.viewModelScope,
			SharingStarted.WhileSubscribed(5_000),
			null
		)

			val collector = CarServiceViewModelCollectCarsDataCollector(viewModel)
			// filterNotNull skips the initial null, so the collector only sees real values.
			carsInfoStateFlow.filterNotNull().collectLatest { collector(it) }
		}
	}
