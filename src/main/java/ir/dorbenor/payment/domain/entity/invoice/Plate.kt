/*
 * Holds a plate's four string parts, decoded by a Moshi codegen adapter; none may be null.
 */
package ir.dorbenor.payment.domain.entity.invoice

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Plate(
    val char: String,
    val first: String,
    val last: String,
    val state: String
)
