/*
 * Three required strings: a message and two colour values, keyed by their property names.
 */
package ir.dorbenor.gasstation.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SnackBarData(
    val message: String,
    val messageTextColor: String,
    val messageBackgroundColor: String,
)
