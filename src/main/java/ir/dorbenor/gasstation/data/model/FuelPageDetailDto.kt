/*
 * Holds the two starting coordinates read from JSON, both required doubles.
 */
package ir.dorbenor.gasstation.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FuelPageDetailDto(
    val initLatitude: Double, val initLongitude: Double
)
