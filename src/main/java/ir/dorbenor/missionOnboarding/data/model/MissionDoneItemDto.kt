/*
 * Immutable holder of six required values, each a String except the Int id, that
 * MissionDoneItemDtoJsonAdapter reads and writes.
 */
package ir.dorbenor.missionOnboarding.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MissionDoneItemDto(
    val id: Int,
    val cardBackgroundColor: String,
    val title: String,
    val descriptionIcon: String,
    val descriptionText: String,
    val cardIcon: String,
)
