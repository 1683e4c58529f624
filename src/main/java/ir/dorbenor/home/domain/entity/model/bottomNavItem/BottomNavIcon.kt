/*
 * Pairs an icon's MIME type string with its URL.
 */
package ir.dorbenor.home.domain.entity.model.bottomNavItem

data class BottomNavIcon(
    val mime: String,
    val url: String,
)
