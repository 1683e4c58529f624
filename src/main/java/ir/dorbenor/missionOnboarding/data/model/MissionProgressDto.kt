/*
 * Immutable holder of a logo string plus three Int mission counts, all required constructor
 * values.
 */
package ir.dorbenor.missionOnboarding.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MissionProgressDto(
    val logo: String,
    val totalMissionsCount: Int,
    val remainingMissionsCount: Int,
    val completedMissionsCount: Int
)
