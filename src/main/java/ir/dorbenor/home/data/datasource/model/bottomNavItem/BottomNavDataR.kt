/*
 * Describes one bottom-navigation item as it arrives in JSON, with snake_case keys mapped by
 * @Json; the four nullable text fields may be absent or null, and every other field is required.
 */
package ir.dorbenor.home.data.datasource.model.bottomNavItem

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi codegen pairs this class with BottomNavDataRJsonAdapter through this annotation.
 */
@JsonClass(generateAdapter = true)
data class BottomNavDataR(
    val name: String,
    val title: String,
    val icon: BottomNavIconR,
    @Json(name = "selected_icon")
    val selectedIcon: BottomNavIconR,
    val description: String?,// null value is acceptable
    @Json(name = "description_extension")
    val descriptionExtension: String?,
    @Json(name = "has_badge")
    val hasBadge: Boolean,
    @Json(name = "badge_text")
    val badgeText: String?,
    @Json(name = "target_name")
    val targetName: String,
    @Json(name = "target_type")
    val targetType: String,
    @Json(name = "toast_text")
    val toastText: String?
)
