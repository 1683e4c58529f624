/*
 * Binds one tile model to the tile click callback, giving a no-argument handler that reports that
 * tile.
 */
package ir.dorbenor.home.presentation.widget.tile

import ir.dorbenor.home.domain.entity.homeStructure.HomeTileUiModel

class HomeTileClickAction(
    private val onHomeTileClicked: (HomeTileUiModel) -> Unit,
    private val model: HomeTileUiModel,
    val classId: Int,
) : () -> Unit {
    override fun invoke() {
        onHomeTileClicked(model)
    }
}
