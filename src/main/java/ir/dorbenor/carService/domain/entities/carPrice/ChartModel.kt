/*
 * Holds one chart point: a date label, a raw price and the price's display text.
 */
package ir.dorbenor.carService.domain.entities.carPrice

data class ChartModel(
    val date: String,
    val price: Long,
    val priceFormatted: String
)
