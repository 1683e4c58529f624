/*
 * Holds the four string parts of a plate (char, first, last and state), each required in JSON.
 */
package ir.dorbenor.policePenalty.domain.entity.previousInquiry

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlateInfo(
    val char: String,
    val first: String,
    val last: String,
    val state: String
)
