/*
 * Models a price inquiry reply: one car, a list of chart entries and a price, each required and
 * non-null.
 */
package ir.dorbenor.carService.domain.entities.carPrice

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CarPriceInquiryResponse(

    @Json(name = "car")
    val car: Car,
    @Json(name = "chart")
    val chart: List<Chart>,
    @Json(name = "price")
    val price: Price
)
