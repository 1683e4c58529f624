/*
 * Makes a Modifier clickable so that taps on a menu item reach onPress through a MenuItemOnClick,
 * with no visual press indication. The interaction source is remembered so it survives
 * recomposition.
 */
package ir.dorbenor.home.presentation.widget.menu

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import ir.dorbenor.home.domain.entity.menu.MenuItemM

class MenuItemClickable(
    private val onPress: (MenuItemM) -> Unit,
    private val itemInfo: MenuItemM,
    private val classId: Int,
) {
    @Composable
    operator fun invoke(modifier: Modifier): Modifier {
        val interactionSource = remember { MutableInteractionSource() }
        // classId 0 passes 0 to MenuItemOnClick and any other value passes 1, so negative or large
        // ids behave like 1.
        return when (classId) {
            0 -> modifier.clickable(
                interactionSource,
                indication = null,
                onClick = MenuItemOnClick(onPress, itemInfo, 0)::invoke
            )
            else -> modifier.clickable(
                interactionSource,
                indication = null,
                onClick = MenuItemOnClick(onPress, itemInfo, 1)::invoke
            )
        }
    }
}
