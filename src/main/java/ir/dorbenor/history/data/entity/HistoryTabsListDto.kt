/*
 * Wraps the top-level data array of history tab entries.
 */
package ir.dorbenor.history.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HistoryTabsListDto(
    val data: List<HistoryTabItemDto>
)
