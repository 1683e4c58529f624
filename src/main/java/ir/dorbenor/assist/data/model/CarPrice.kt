/*
 * Price payload; the JSON key price_change is read into priceChange as a Long.
 */
package ir.dorbenor.assist.data.model

import com.squareup.moshi.Json

data class CarPrice(
    val price: String,
    @param:Json(name = "price_change") val priceChange: Long,
)
