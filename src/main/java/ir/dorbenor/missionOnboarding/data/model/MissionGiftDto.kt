/*
 * Immutable pair of required strings, logo and text, for MissionGiftDtoJsonAdapter.
 */
package ir.dorbenor.missionOnboarding.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MissionGiftDto(
    val logo: String,
    val text: String
)
