package ir.dorbenor.home.presentation.widget

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.home.domain.entity.homeStructure.HomeTileUiModel
import ir.dorbenor.home.presentation.widget.tile.TileItem

/**
 * The server's bottom-bar items of the current car, shown while the bar is allowed; a press hands
 * the item on, to be routed as a Home tile is. scrollState is the car list's, which the bar does
 * not follow.
 */
@Composable
fun HomeBottomBar(
    onItemClicked: (HomeTileUiModel) -> Unit,
    mainMenuButtonItems: List<*>?,
    scrollState: ScrollState,
    checkBottomBarConstraintsForVisibility: Boolean,
) {
    if (!checkBottomBarConstraintsForVisibility) return
    val items = mainMenuButtonItems.orEmpty().filterIsInstance<HomeTileUiModel>()
    Row(modifier = Modifier.fillMaxWidth().background(LocalColors.current.iWhite)) {
        items.forEach { item ->
            TileItem(modifier = Modifier.weight(1f), model = item, onClick = { onItemClicked(item) })
        }
    }
}
