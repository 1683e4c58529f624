/*
 * One car road entry: optional date, title, type and three descriptions, plus a required button
 * and icon.
 */
package ir.dorbenor.carService.data.carRoad.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CarRoadEntity(
    val date: String?,
    val title: String?,
    val type: String?,
    val topLeftDescription: String?,
    val middleLeftDescription: String?,
    val downRightDescription: String?,
    val button: CarRoadButtonEntity,
    val icon: CarRoadIconEntity
)
