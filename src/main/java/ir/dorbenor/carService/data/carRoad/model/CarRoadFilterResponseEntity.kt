/*
 * Pairs a required key with a required name for a car road filter.
 */
package ir.dorbenor.carService.data.carRoad.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CarRoadFilterResponseEntity(
    val key: String,
    val name: String
)
