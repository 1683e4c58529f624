/*
 * Asks for fresh car profile data whenever the screen resumes. invoke dispatches
 * FetchInitialData(false) only when the lifecycle event captured at construction is ON_RESUME, and
 * does nothing for every other event.
 */
package ir.dorbenor.carProfile.presentation.screen.carProfile

import androidx.lifecycle.Lifecycle
import ir.dorbenor.carProfile.presentation.viewmodel.carProfile.CarProfileContract
import kotlinx.coroutines.CoroutineScope

class FetchInitialDataOnResume(
    private val lifecycleEvent: Lifecycle.Event,
    private val dispatcher: (CarProfileContract.Event) -> Unit,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        if (lifecycleEvent == Lifecycle.Event.ON_RESUME) {
            dispatcher(CarProfileContract.Event.FetchInitialData(false))
        }
    }
}
