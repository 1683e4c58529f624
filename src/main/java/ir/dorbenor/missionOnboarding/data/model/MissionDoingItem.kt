package ir.dorbenor.missionOnboarding.data.model

import com.squareup.moshi.JsonClass

/**
 * Data model for a single mission item.
 *
 * @property id The identifier of this mission item.
 * @property title The title of the mission.
 * @property cardIcon The icon of the card.
 * @property descriptionIcon The icon for the description section.
 * @property descriptionText The descriptive text for the mission.
 * @property estimatedTimeOfCompletionIcon The icon for the ETA section.
 * @property estimatedTimeOfCompletionText The text indicating the estimated time to complete the task.
 * @property doButton The button for doing the mission.
 * @property isLocked Whether the mission is locked.
 * @property claimButton The button for claiming the mission.
 * @property cardBackgroundColor The background color of the card.
 */
@JsonClass(generateAdapter = true)
data class MissionDoingItem(
    val id: Int,

    val isLocked: Boolean,

    val cardBackgroundColor: String,

    val title: String,

    val descriptionIcon: String,

    val descriptionText: String,

    val estimatedTimeOfCompletionIcon: String,

    val estimatedTimeOfCompletionText: String,

    val helpIconClosed: String,

    val helpTextClosed: String,

    val helpIconOpened: String,

    val helpTextOpened: String,

    val helpText: String,

    val cardIcon: String,

    val claimButton: MissionButton,

    val doButton: MissionButton,
)
