/*
 * Holds a single boolean success flag read from or written to JSON.
 */
package ir.dorbenor.home.domain.entity.carBox

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CarBoxSettingResponse(
    val success: Boolean
)
