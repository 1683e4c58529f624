/*
 * Draws one drawer menu section for each lazy-list index, taking sections from the drawer's loaded
 * menu data and putting 8 dp spacers between sections.
 */
package ir.dorbenor.home.presentation.widget.menu

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ir.dorbenor.core.domain.UiState
import ir.dorbenor.home.domain.entity.menu.MenuDataM
import ir.dorbenor.home.domain.entity.menu.MenuModel
import ir.dorbenor.home.presentation.viewmodel.model.DrawerMenu

internal class DrawerMenuSectionItem(
    private val menu: DrawerMenu,
    private val onMenuItemPress: (MenuDataM) -> Unit,
) {

    @Composable
    operator fun LazyItemScope.invoke(index: Int) {

        // The cast assumes drawerItems is already a Success. Any other state throws
        // ClassCastException, so items must only be composed after loading has succeeded.
        val items = (menu.drawerItems as UiState.Success<MenuModel>).value.data
        val menuSection = items[index]
        MenuSection(
            menuSection = menuSection, onMenuItemPress = onMenuItemPress
        )

        // Spacers go only between sections. With 3 sections, indexes 0 and 1 get a spacer and
        // index 2, the last, does not.
        if (items.size - 1 > index)
            Spacer(
                modifier = Modifier.requiredSize(8.dp)
            )
    }

}
