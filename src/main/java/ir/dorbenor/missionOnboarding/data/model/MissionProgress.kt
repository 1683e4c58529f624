/*
 * Holds a logo string and three mission counts, which MissionProgressJsonAdapter maps to and from
 * JSON.
 */
package ir.dorbenor.missionOnboarding.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MissionProgress(
    val logo: String,
    val totalMissionsCount: Int,
    val remainingMissionsCount: Int,
    val completedMissionsCount: Int
)
