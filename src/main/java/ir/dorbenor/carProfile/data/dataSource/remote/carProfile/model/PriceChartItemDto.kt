/*
 * Holds one price-chart point read by Moshi. All six properties are required, and the JSON keys
 * are the snake_case property names exactly as written.
 */
package ir.dorbenor.carProfile.data.dataSource.remote.carProfile.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PriceChartItemDto(
    @JvmField val date:String,
    @JvmField val price:Long,
    @JvmField val price_background_color:String,
    @JvmField val price_formatted:String,
    @JvmField val price_text:String,
    @JvmField val price_text_color:String
)
