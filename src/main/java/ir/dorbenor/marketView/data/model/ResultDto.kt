/*
 * One market-view row: car image, model, formatted price with currency, and change details.
 */
package ir.dorbenor.marketView.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResultDto(
    val image: String,
    val model: String,
    val percentageDetails: PercentageDetailsDto,
    val priceCurrency: String,
    val priceFormatted: String
)
