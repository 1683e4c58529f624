/*
 * Emits the picker entry for choosing none, followed by a divider 0.5dp thick. The entry's content
 * comes from getNoneItem on the picker type. Choosing it calls selectNoneItem on the view model
 * with that same picker type, so the shown item and the selection always refer to one type.
 */
package ir.dorbenor.home.presentation.screen.sheet.picker

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ir.dorbenor.carService.presentation.carPrice.viewModel.PickerSheetViewModel
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.home.domain.entity.carPrice.state.PickerType

import ir.dorbenor.carService.presentation.carPrice.sheet.picker.widget.CarPricePickerItem

class CarPricePickerNoneItem(
    private val pickerType: PickerType,
    private val viewModel: PickerSheetViewModel
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(lazyItemScope: LazyItemScope, composer: Composer, num: Int) {
        // Nothing changed since the last composition
        if ((num and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // The trailing Ints are Compose change and default flags for this call, not item data.
        CarPricePickerItem(
            this.pickerType.getNoneItem(),
            { viewModel.selectNoneItem(pickerType) },
            false,
            composer,
            384,
            0
        )
        // The color is read from the LocalColors composition local, so the divider follows
        // whatever colors the nearest provider supplies.
        val iDividerColor = composer.consume(LocalColors).iDividerColor
        // The padding is 20dp horizontal and 16dp vertical, with a start indent of 0dp, so the
        // line spans the padded width.
        Divider(
            Modifier.padding(20.dp, 16.dp),
            iDividerColor,
            0.5.dp,
            0.dp,
            composer, 384, 8
        )
    }
}
