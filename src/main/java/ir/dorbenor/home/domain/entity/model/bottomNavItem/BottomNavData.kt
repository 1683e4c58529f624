/*
 * One entry of the bottom navigation: its labels, plain and selected icons, optional description,
 * badge and toast texts, and a target name and type.
 */
package ir.dorbenor.home.domain.entity.model.bottomNavItem

data class BottomNavData(
    val name: String,
    val title: String,
    val icon: BottomNavIcon,
    val selectedIcon: BottomNavIcon,
    val description: String?,
    val descriptionExtension: String?,
    val hasBadge: Boolean,
    val badgeText: String?,
    val targetName: String,
    val targetType: String,
    val toastText: String?,
)
