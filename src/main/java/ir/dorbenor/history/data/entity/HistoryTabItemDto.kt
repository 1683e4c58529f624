/*
 * Holds one history tab entry read from JSON, where sub_items nests more entries of the same type.
 * asDomain turns it into a HistoryTabItemUiModel and calls itself on each child, so a tree of any
 * depth maps in one call.
 */
package ir.dorbenor.history.data.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ir.dorbenor.history.presentation.model.HistoryTabItemUiModel
import kotlinx.collections.immutable.toImmutableList

/**
 * generateAdapter makes Moshi look up HistoryTabItemDtoJsonAdapter for this type. That adapter
 * maps the target_* and sub_items keys.
 */
@JsonClass(generateAdapter = true)
data class HistoryTabItemDto(
    val key: String,
    val name: String,
    @param:Json(name = "target_target") val routeTarget: String,
    @param:Json(name = "target_type") val routeType: String,
    @param:Json(name = "sub_items") val subItems: List<HistoryTabItemDto>?
) {
    // Recursively map sub-items if they exist
    fun asDomain(): HistoryTabItemUiModel = HistoryTabItemUiModel(
        0,
        key,
        name,
        routeTarget,
        routeType,
        subItems?.map { it.asDomain() }?.toImmutableList()
    )
}
