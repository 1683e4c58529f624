package ir.dorbenor.home.presentation.widget

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.home.domain.entity.homeStructure.HomeTileUiModel
import ir.dorbenor.home.presentation.widget.tile.TileItem

/**
 * The server's bottom-bar items of the current car, shown while the bar is allowed; a Page item
 * navigates to its route (with its parameters). scrollState is the car list's, which the bar
 * does not follow.
 */
@Composable
fun HomeBottomBar(
    navController: NavController,
    mainMenuButtonItems: List<*>?,
    scrollState: ScrollState,
    checkBottomBarConstraintsForVisibility: Boolean,
) {
    if (!checkBottomBarConstraintsForVisibility) return
    val items = mainMenuButtonItems.orEmpty().filterIsInstance<HomeTileUiModel>()
    Row(modifier = Modifier.fillMaxWidth().background(LocalColors.current.iWhite)) {
        items.forEach { item ->
            TileItem(modifier = Modifier.weight(1f), model = item, onClick = {
                if (item.routeType == "Page") item.routeTarget?.let { navController.navigate(it + (item.routeParameters ?: "")) }
            })
        }
    }
}
