/*
 * A suspend function object that ignores the coroutine scope it receives and calls the view
 * model's getCarWashDetail with the stored car wash id.
 */
package ir.dorbenor.carwash.presentation.screen

import ir.dorbenor.carwash.presentation.viewmodel.CarWashDetailViewModel
import kotlinx.coroutines.CoroutineScope

internal class CarWashDetailLoader(val viewModel: CarWashDetailViewModel, val carWashId: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(@Suppress("UNUSED_PARAMETER") scope: CoroutineScope) {
        viewModel.getCarWashDetail(carWashId)
    }
}
