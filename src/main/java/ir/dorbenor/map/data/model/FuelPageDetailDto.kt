/*
 * Holds a starting latitude and longitude, both required, mapped from JSON by Moshi.
 */
package ir.dorbenor.map.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FuelPageDetailDto(
    val initLatitude: Double,
    val initLongitude: Double,
)
