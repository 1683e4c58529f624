/*
 * Draws one clearance entry of a lazy list from shared mutable state and wires its actions to the
 * view model through secondTabContentAction.
 */
package ir.dorbenor.home.presentation.widget.menu

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import ir.dorbenor.clearance.presenetation.screen.ClearanceItems
import ir.dorbenor.clearance.presenetation.screen.secondTabContentAction
import ir.dorbenor.clearance.presenetation.viewModel.ClearanceViewModel
import ir.dorbenor.core.data.model.ClearanceModel

internal class ClearanceListItem(
    private val state: MutableState<List<ClearanceModel>>,
    private val model: ClearanceViewModel,
) {

    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // Reading state.value here makes this item recompose when the list changes. The index must
        // be in range, or the list lookup throws.
        ClearanceItems(
            state.value[index],
            secondTabContentAction(model)
        )
    }

}
