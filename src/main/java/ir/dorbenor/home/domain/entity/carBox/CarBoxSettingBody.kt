/*
 * Holds an integer carUser, a string key and a boolean value for JSON exchange.
 */
package ir.dorbenor.home.domain.entity.carBox

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CarBoxSettingBody(
    val carUser: Int,
    val key: String,
    val value: Boolean
)
