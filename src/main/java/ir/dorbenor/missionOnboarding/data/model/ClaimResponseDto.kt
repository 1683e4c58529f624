/*
 * Moshi-generated adapter parses the claim response; none of the fields are nullable, so a missing
 * one fails parsing.
 */
package ir.dorbenor.missionOnboarding.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ClaimResponseDto(
    val logo: String,
    val title: String,
    val description: String,
    val buttonText: String,
)
