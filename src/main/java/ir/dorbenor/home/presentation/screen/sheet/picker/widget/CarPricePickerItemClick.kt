/*
 * Row click callback that passes the inverse of item.isSelected, so pressing a chosen row reports
 * false.
 */
package ir.dorbenor.home.presentation.screen.sheet.picker.widget

import ir.dorbenor.home.domain.entity.carPrice.state.CarPriceItemModel

internal class CarPricePickerItemClick(
    private val onItemPressed: (Boolean) -> Unit,
    private val item: CarPriceItemModel
) : () -> Unit {
    override fun invoke() = onItemPressed.invoke(!item.isSelected)
}
