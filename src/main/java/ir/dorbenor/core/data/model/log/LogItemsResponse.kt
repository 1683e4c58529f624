/*
 * Wraps a required list of LogItem entries under the key logItems.
 */
package ir.dorbenor.core.data.model.log

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LogItemsResponse(
  val logItems: List<LogItem>,
)
