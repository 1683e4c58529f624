/*
 * Feeds every state from the car price use case's flow into a single header collector.
 */
package ir.dorbenor.carService.presentation.carServiceList.viewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal class CarServiceViewModelCollectCarPriceInfoTask(private val viewModel: CarServiceViewModel) {
	suspend fun run(
		scope: CoroutineScope
	) {
			val collector = CarServiceViewModelCollectCarPriceInfoCollector(viewModel)
			// collectLatest cancels an unfinished collector call when a newer state arrives, and
			// run stays suspended while the flow is collected.
			viewModel.carPriceUseCase.carPriceFlow.collectLatest { collector(it) }
		}
	}
