/*
 * Clears focus and then calls isShownFuelPrices with true; every classId value runs these same two
 * steps in this order.
 */
package ir.dorbenor.fuelTracker.presentation.sheet

import androidx.compose.ui.focus.FocusManager
import kotlin.jvm.internal.Lambda

// Several lambdas share this class; classId selects which one runs.
class AddFuelSheetLambda2(
    val focusManager: FocusManager,
    val isShownFuelPrices: Function1<Boolean, Unit>,
    val classId: Int,
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        when (this.classId) {
            0 -> clearFocusAndShowFuelPrices()
            1 -> clearFocusAndShowFuelPrices()
            else -> clearFocusAndShowFuelPrices()
        }
    }

    /**
     * Focus is always cleared before the callback runs, and isShownFuelPrices only ever receives
     * true, so this lambda can show the fuel prices but never hide them.
     */
    fun clearFocusAndShowFuelPrices() {
        when (this.classId) {
            0 -> {
                focusManager.clearFocus()
                isShownFuelPrices.invoke(true)
            }

            1 -> {
                focusManager.clearFocus()
                isShownFuelPrices.invoke(true)
            }

            else -> {
                focusManager.clearFocus()
                isShownFuelPrices.invoke(true)
            }
        }
    }
}
