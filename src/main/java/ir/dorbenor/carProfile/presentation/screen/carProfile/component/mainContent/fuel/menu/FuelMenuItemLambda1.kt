/*
 * Binds one fuel menu item to the item-pressed callback as a no-argument click action.
 */
package ir.dorbenor.carProfile.presentation.screen.carProfile.component.mainContent.fuel.menu

import ir.dorbenor.carProfile.presentation.model.carProfile.FuelMenuItemUiModel
import kotlin.jvm.internal.Lambda

class FuelMenuItemLambda1(
    private val onItemPressed: (FuelMenuItemUiModel) -> Unit,
    private val item: FuelMenuItemUiModel
) : Lambda<Unit>(0), Function0<Unit> {
    public override fun invoke() {
        // Passes the captured item, so each row reports its own item.
        onItemPressed(item)
    }
}
