/*
 * Colours, icon and change text for one result; only icon may be null or absent.
 */
package ir.dorbenor.marketView.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PercentageDetailsDto(
    val backgroundColor: String,
    val icon: String?,
    val priceChangePercentage: String,
    val textColor: String
)
