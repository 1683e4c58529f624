/*
 * Holds a plate as four required strings: char, first, last, state.
 */
package ir.dorbenor.policePenalty.domain.entity.inquiry

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Plate(
    val char: String,
    val first: String,
    val last: String,
    val state: String
)
