/*
 * JSON-mapped image with an optional theme and a required mime and url.
 */
package ir.dorbenor.core.domain.entity.car

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CarMainMenuImage(
    val theme: String? = null,
    val mime: String,
    val url: String,
)
