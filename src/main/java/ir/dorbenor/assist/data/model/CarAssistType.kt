/*
 * String tags stored in each card's type field, one per card kind.
 */
package ir.dorbenor.assist.data.model

object CarAssistType {
    const val CAR_SERVICE = "CAR_SERVICE"
    const val CAR_PRICE = "CAR_PRICE"
    const val FUEL_TRACKER = "FUEL_TRACKER"
    const val MILEAGE = "MILEAGE"
}
