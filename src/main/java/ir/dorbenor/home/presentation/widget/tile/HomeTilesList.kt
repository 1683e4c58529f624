package ir.dorbenor.home.presentation.widget.tile

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ir.dorbenor.home.domain.entity.homeStructure.HomeTileUiModel
import kotlinx.collections.immutable.ImmutableList

/**
 * The tiles of a "HomeTileList" tile, four to a row as Home's body lays its tiles out; a press
 * hands the pressed tile on.
 */
@Composable
fun HomeTilesList(
    modifier: Modifier = Modifier,
    tiles: ImmutableList<HomeTileUiModel>,
    onHomeTileClicked: (HomeTileUiModel) -> Unit,
) {
    Column(modifier) {
        tiles.chunked(4).forEach { row ->
            Row(modifier = Modifier.fillMaxWidth()) {
                row.forEach { tile -> TileItem(modifier = Modifier.weight(1f), model = tile, onClick = { onHomeTileClicked(tile) }) }
                repeat(4 - row.size) { Spacer(modifier = Modifier.weight(1f)) }
            }
        }
    }
}
