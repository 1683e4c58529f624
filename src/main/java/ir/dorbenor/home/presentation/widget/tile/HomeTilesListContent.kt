/*
 * Holds the full argument list of a tile-list composable call so the call can be repeated later
 * with a fresh composer.
 */
package ir.dorbenor.home.presentation.widget.tile

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import ir.dorbenor.home.presentation.widget.BottomBarComponent
import androidx.compose.ui.Modifier


import kotlinx.collections.immutable.ImmutableList

import ir.dorbenor.home.domain.entity.homeStructure.HomeTileUiModel


/**
 * Re-invokes one of the tile list composables with its captured arguments; [classId] selects which.
 */
class HomeTilesListContent(
    private val modifier: Modifier,
    private val tiles: ImmutableList<HomeTileUiModel>,
    private val onHomeTileClicked: (HomeTileUiModel) -> Unit,
    private val changed: Int,
    private val default: Int,
    private val classId: Int,
) : (Composer?, Int) -> Unit {
    override fun invoke(composer: Composer?, flags: Int) {
        // 0 runs HomeTilesList, 1 runs BottomBarComponent and any other value runs
        // AllServicesTilesList, each with the same captured arguments.
        when (classId) {
            // Or-ing 1 into the stored changed flags sets the lowest bit, which Compose reads as a
            // forced call rather than a skippable one; the default mask is passed unchanged.
            0 -> HomeTilesList(
                modifier, tiles, onHomeTileClicked, composer,
                updateChangedFlags(changed or 1), default,
            )

            1 -> BottomBarComponent(
                modifier, tiles, onHomeTileClicked, composer,
                updateChangedFlags(changed or 1), default,
            )

            else -> AllServicesTilesList(
                modifier, tiles, onHomeTileClicked, composer,
                updateChangedFlags(changed or 1), default,
            )
        }
    }
}
