/*
 * Pairs an image string with a plate string, read from JSON through Moshi.
 */
package ir.dorbenor.debts.domain.entity.penaltyImage

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Data(
    val image: String,
    val plate: String,
)
