/*
 * Display strings for the maximum, minimum and normal prices.
 */
package ir.dorbenor.home.domain.entity.carPrice.priceInquiry

data class PriceModel(
    val maxFormatted: String,
    val minFormatted: String,
    val normalFormatted: String
)
