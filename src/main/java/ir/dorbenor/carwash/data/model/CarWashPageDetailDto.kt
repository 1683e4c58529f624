/*
 * Page texts, a search hint and an initial latitude and longitude; every property is non-null.
 */
package ir.dorbenor.carwash.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CarWashPageDetailDto(
    val title: String,
    val description: String,
    val searchHintText:String,
    val initLatitude:Double,
    val initLongitude:Double
)
