/*
 * Holds two required strings, mime and url, decoded from JSON keys of the same names.
 */
package ir.dorbenor.home.domain.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Icon(
        val mime: String,
        val url: String
)
