/*
 * One onboarding mission card, parsed by a Moshi-generated adapter; every field is non-nullable,
 * so a response missing any of them fails to parse. Icons, texts and the background color are
 * plain strings.
 */
package ir.dorbenor.missionOnboarding.data.model

import com.squareup.moshi.JsonClass
import ir.dorbenor.core.data.model.ui.ServerButton

@JsonClass(generateAdapter = true)
data class MissionDoingItemDto(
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
    val claimButton: ServerButton,
    val doButton: ServerButton,
)
