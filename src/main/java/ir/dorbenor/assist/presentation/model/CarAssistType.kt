/*
 * String tags kept in CarAssist.type. The shown subclasses pass CAR_PRICE, CAR_SERVICE and
 * FUEL_TRACKER.
 */
package ir.dorbenor.assist.presentation.model

import androidx.compose.runtime.Stable

@Stable
object CarAssistType {
    const val CAR_PRICE = "CAR_PRICE"
    const val FUEL_TRACKER = "FUEL_TRACKER"
    const val CAR_SERVICE = "CAR_SERVICE"
    const val MILEAGE = "MILEAGE"
}
