/*
 * Turns a modifier into a click target for one price picker item that shows no ripple and, on each
 * click, reports the opposite of the item's current selection.
 */
package ir.dorbenor.carService.presentation.carPrice.sheet.picker.widget

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import ir.dorbenor.carService.domain.entities.carPrice.state.CarPriceItemModel

internal class CarPricePickerItemNoRippleModifier(
    private val onItemPressed: (isSelected: Boolean) -> Unit,
    private val item: CarPriceItemModel,
) {
    @Composable
    operator fun invoke(
        modifier: Modifier,
    ): Modifier {
        // Remembered so the same source survives recompositions; pairing it with a null indication
        // is what removes the ripple.
        val interactionSource = remember { MutableInteractionSource() }
        return modifier.clickable(
            interactionSource = interactionSource,
            indication = null,
            onClick = {
                onItemPressed(!item.isSelected)
            }
        )
    }
}
