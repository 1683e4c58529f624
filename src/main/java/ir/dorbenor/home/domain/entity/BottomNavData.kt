/*
 * Describes one bottom navigation entry, with separate icons for the normal and selected states.
 * @Json maps the snake_case wire keys to camelCase properties, and the four nullable strings may
 * be null or absent.
 */
package ir.dorbenor.home.domain.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BottomNavData(
    val name: String,
    val title: String,
    val icon: BottomNavIcon,
    @Json(name = "selected_icon") val selectedIcon: BottomNavIcon,
    val description: String?,
    @Json(name = "description_extension")
    val descriptionExtension: String?,
    @Json(name = "has_badge") val hasBadge: Boolean,
    @Json(name = "badge_text") val badgeText: String?,
    @Json(name = "target_name") val targetName: String,
    @Json(name = "target_type") val targetType: String,
    @Json(name = "toast_text") val toastText: String?,
)
