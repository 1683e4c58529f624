/*
 * One menu item with a required title, name and tracker, and an optional description, icon and
 * target fields.
 */
package ir.dorbenor.home.domain.entity.menu

data class MenuItemM(
    val title: String,
    val name: String,
    val description: String?,
    val icon: MenuIconM?,
    val targetName: String?,
    val targetType: String?,
    val attributionTracker: MenuAttributionTrackerM
)
