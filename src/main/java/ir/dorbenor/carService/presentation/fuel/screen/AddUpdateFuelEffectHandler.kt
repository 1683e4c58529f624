/*
 * Maps fuel screen effects to UI actions: NavigateUp calls the back callback, ShowCalendar opens
 * the calendar sheet, and any other effect does nothing.
 */
package ir.dorbenor.carService.presentation.fuel.screen

import androidx.compose.material.ModalBottomSheetState
import ir.dorbenor.carService.presentation.fuel.viewmodel.FuelContract
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AddUpdateFuelEffectHandler(
    private val onBack: () -> Unit,
    private val coroutineScope: CoroutineScope,
    private val calendarSheetState: ModalBottomSheetState,
) {
    suspend fun handle(effect: FuelContract.Effect) {
        when (effect) {
            FuelContract.Effect.NavigateUp -> onBack()
            // This is launched in the given scope, so handle returns before the sheet finishes
            // opening.
            FuelContract.Effect.ShowCalendar -> coroutineScope.launch { calendarSheetState.show() }
            else -> {}
        }
    }

}
