/*
 * Binds a menu item to its press callback as a no-argument onClick action; every branch below
 * calls onPress(itemInfo), so classId never changes the outcome.
 */
package ir.dorbenor.home.presentation.widget.menu

import ir.dorbenor.home.domain.entity.menu.MenuItemM

class MenuItemOnClick(
    private val onPress: (MenuItemM) -> Unit,
    private val itemInfo: MenuItemM,
    private val classId: Int,
) {
    operator fun invoke() {
        when (classId) {
            0 -> when (classId) {
                0 -> onPress(itemInfo)
                else -> onPress(itemInfo)
            }
            else -> when (classId) {
                0 -> onPress(itemInfo)
                else -> onPress(itemInfo)
            }
        }
    }
}
