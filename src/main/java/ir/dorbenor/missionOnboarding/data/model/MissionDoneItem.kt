/*
 * Immutable set of an id and five required strings, read and written as JSON by
 * MissionDoneItemJsonAdapter.
 */
package ir.dorbenor.missionOnboarding.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MissionDoneItem(
    val id: Int,
    val cardBackgroundColor: String,
    val title: String,
    val descriptionIcon: String,
    val descriptionText: String,
    val cardIcon: String
)
