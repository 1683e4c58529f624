/*
 * Holds the arguments for MenuItem in one object whose invoke operator calls MenuItem with them
 * unchanged, so the call can be passed around and run like a composable lambda.
 */
package ir.dorbenor.home.presentation.widget.menu

import androidx.compose.runtime.Composable
import ir.dorbenor.home.domain.entity.menu.MenuItemM

class MenuItemRecomposeLambda(
    private val itemInfo: MenuItemM,
    private val isExpanded: Boolean,
    private val hasArrow: Boolean,
    private val isProfile: Boolean,
    private val onPress: (MenuItemM) -> Unit
) {
    @Composable
    operator fun invoke() {
        MenuItem(
            itemInfo = itemInfo,
            isExpanded = isExpanded,
            hasArrow = hasArrow,
            isProfile = isProfile,
            onPress = onPress
        )
    }
}
