/*
 * Holds a gateway string and an integer price, read from JSON keys of the same names.
 */
package ir.dorbenor.policePenalty.domain.entity.constants

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Data(
    val gateway: String,
    val price: Int
)
