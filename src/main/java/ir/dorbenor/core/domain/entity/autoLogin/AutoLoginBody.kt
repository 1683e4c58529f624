/*
 * Immutable model carrying a single link string, serialized through Moshi.
 */
package ir.dorbenor.core.domain.entity.autoLogin

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AutoLoginBody(
    val link: String
)
