/*
 * City with an optional id and a required name, serialized with Moshi.
 */
package ir.dorbenor.core.domain.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class City(
    val id: Int? = null,
    val name: String
)
