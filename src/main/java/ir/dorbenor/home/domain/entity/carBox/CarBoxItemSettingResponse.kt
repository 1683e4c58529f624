/*
 * A setting option as read from JSON; only helpText may be absent.
 */
package ir.dorbenor.home.domain.entity.carBox

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CarBoxItemSettingResponse(
    val enabled: Boolean,
    val key: String,
    val name: String,
    val helpText: String? = null
)
