/*
 * History entry of four required strings, read and written as JSON by Moshi.
 */
package ir.dorbenor.history.domain.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HistoryDataR(
    val key: String,
    val name: String,
    val target_name: String,
    val target_type: String
)
