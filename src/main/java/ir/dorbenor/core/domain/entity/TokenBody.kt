/*
 * Token body with a required sub string, serialized by Moshi.
 */
package ir.dorbenor.core.domain.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TokenBody(val sub: String)
