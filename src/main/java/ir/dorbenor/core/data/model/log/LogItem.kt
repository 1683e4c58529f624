/*
 * Pairs a required string key with a string value that may be null.
 */
package ir.dorbenor.core.data.model.log

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LogItem(
    val key: String,
    val value: String?
)
