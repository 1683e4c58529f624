/*
 * A menu item as read from JSON. Its property names match the JSON keys, and Moshi generates its
 * adapter from the annotation below.
 */
package ir.dorbenor.home.domain.entity.menu

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MenuItemR(
    val title: String,
    val name: String,
    val description: String?,
    val icon: MenuIconR?,
    val target_name: String?,
    val target_type: String?,
    val attribution_tracker: MenuAttributionTrackerR
)
