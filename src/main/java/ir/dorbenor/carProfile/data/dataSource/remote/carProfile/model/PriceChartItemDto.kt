package ir.dorbenor.carProfile.data.dataSource.remote.carProfile.model

import com.squareup.moshi.JsonClass

/**
 * The property names match the snake_case JSON keys directly, and price must be an integral
 * number.
 */
@JsonClass(generateAdapter = true)
data class PriceChartItemDto(
    val date:String,
    val price:Long,
    val price_background_color:String,
    val price_formatted:String,
    val price_text:String,
    val price_text_color:String
)
