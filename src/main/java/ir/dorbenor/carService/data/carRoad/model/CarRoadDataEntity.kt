/*
 * Wraps a list of car road entries with an optional total count.
 */
package ir.dorbenor.carService.data.carRoad.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CarRoadDataEntity(
    val data: List<CarRoadEntity>,
    val total: Int? = null
)
