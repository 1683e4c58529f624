/*
 * Draws the debt at a lazy-list index and forwards presses on it to the given callback.
 */
package ir.dorbenor.home.presentation.widget.menu

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import ir.dorbenor.carService.domain.entities.shortcuts.CarHomeDebtResponse
import kotlinx.collections.immutable.ImmutableList

internal class CarHomeDebtListItem(
    private val debts: ImmutableList<CarHomeDebtResponse>,
    private val onMenuItemPress: (CarHomeDebtResponse) -> Unit
) {

    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // getOrNull returns null for an index outside the list instead of throwing, and that null
        // is passed on to CarHomeDebtItem.
        val item = debts.getOrNull(index)
        CarHomeDebtItem(item = item, onMenuItemPress)
    }

}
