/*
 * Renders the drawer menu by index for a lazy list. Both functions cast the UiState's value to
 * MenuModel and read the section at that index: one gives a stable item key and the other draws
 * the section's rows. Each row press rebuilds a DrawerData from the menu item and hands it to a
 * suspend callback on a coroutine.
 */
package ir.dorbenor.home.presentation.widget

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ir.dorbenor.core.domain.UiState
import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.home.domain.entity.DrawerData
import ir.dorbenor.home.domain.entity.Icon
import ir.dorbenor.home.domain.entity.menu.MenuModel
import kotlinx.coroutines.launch

/** The key of the drawer's section row [index]: the section's name. */
internal fun drawerItemKey(drawerItems: UiState<*>, index: Int): Any =
    (drawerItems.value as MenuModel).data[index].section

/** One section of the server's drawer menu: a row per item; a press hands the item on. */
@Composable
internal fun drawerItemContent(drawerItems: UiState<*>, index: Int, onDrawerItemPressed: suspend (DrawerData) -> Unit) {
    // The remembered scope lets the suspend callback be launched from a plain click handler, and
    // it lives as long as this composition.
    val scope = rememberCoroutineScope()
    val section = (drawerItems.value as MenuModel).data[index]
    Column(modifier = Modifier.fillMaxWidth()) {
        section.items.forEach { item ->
            RTLText(
                text = item.title,
                color = LocalColors.current.iGrey47,
                modifier = Modifier.fillMaxWidth().clickable {
                    scope.launch {
                        // An absent icon mime, icon url, target name or target type becomes an
                        // empty string; the remaining DrawerData arguments are fixed null or false
                        // values.
                        onDrawerItemPressed(
                            DrawerData(item.name, item.title, Icon(item.icon?.mime ?: "", item.icon?.url ?: ""), item.description,
                                null, false, null, item.targetName ?: "", item.targetType ?: "", null)
                        )
                    }
                }.padding(horizontal = 16.dp, vertical = 12.dp),
            )
        }
    }
}
