/*
 * Wire-format menu section whose five fields are all non-null; the arrow flag uses the key
 * has_arrow.
 */
package ir.dorbenor.home.domain.entity.menu

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MenuDataR(
    val section: String,
    val items: List<MenuItemR>,
    val border: Boolean,
    val expandable: Boolean,
    val has_arrow: Boolean
)
