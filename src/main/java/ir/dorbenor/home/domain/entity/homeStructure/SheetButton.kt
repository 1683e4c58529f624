/*
 * Describes a button inside a quick action's sheet; every field is nullable, so any of them may be
 * absent.
 */
package ir.dorbenor.home.domain.entity.homeStructure

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SheetButton(
    val backgroundColor: String?,
    val borderColor: String?,
    val iconUrl: String?,
    val targetId: String?,
    val routeTarget: String?,
    val routeType: String?,
    val textColor: String?,
    val title: String?,
    val type: String?,
)
