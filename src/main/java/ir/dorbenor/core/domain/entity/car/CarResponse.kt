/*
 * Response body pairing a required Car payload with a message string.
 */
package ir.dorbenor.core.domain.entity.car

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CarResponse(
    val data: Car,
    val message: String,
)
