package ir.dorbenor.carService.presentation.fuel.model

import ir.dorbenor.calendar.presentation.model.CalendarDay

/**
 * Holds one fuel entry: an optional day, liter text, a price and optional kilometer text. EMPTY
 * gives a null date and kilometer, blank liter text and a zero price.
 */
data class FuelDataUiModel(
    val selectedDate: CalendarDay?,
    val liter: String,
    val selectedPrice: Int,
    val kilometer: String?
) {
    companion object {
        @JvmField
        val EMPTY = FuelDataUiModel(
            selectedDate = null,
            liter = "",
            selectedPrice = 0,
            kilometer = null
        )
    }
}
