/*
 * Carries the mission response: required progress and both mission lists, plus a gift that may be
 * absent or null.
 */
package ir.dorbenor.missionOnboarding.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MissionResponseDto(
    val progress: MissionProgressDto,
    val gift: MissionGiftDto?,

    val remainingMissions: List<MissionDoingItemDto>,
    val completedMissions: List<MissionDoneItemDto>
)
