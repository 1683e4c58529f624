/*
 * Describes one drawer entry. Name, title, icon, has_badge, target_name and target_type are
 * required. Description, description_extension, badge_text and toast_text may be null.
 */
package ir.dorbenor.home.domain.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DrawerData(
        val name: String,
        val title: String,
        val icon: Icon,
        val description: String?,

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
        @Json(name = "toast_text") val toastText: String?
)
