/*
 * One chart point: display date, raw price and formatted price.
 */
package ir.dorbenor.home.domain.entity.carPrice.priceInquiry

data class ChartModel(
    val date: String,
    val price: Long,
    val priceFormatted: String
)
