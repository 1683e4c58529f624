/*
 * Draws one row of the car service list: Compose calls invoke with an index, which selects the
 * model from carServices and passes it to CarServiceItem with its expanded state, while every
 * callback goes through unchanged.
 */
package ir.dorbenor.carService.presentation.carServiceList.screen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import ir.dorbenor.carService.data.model.CarServiceModel
import okio.CarServiceItem

internal class CarServiceItemContent(
    private val carServices: List<CarServiceModel>,
    private val isItemExpanded: ((String) -> Boolean)?,
    private val onEditButtonPressed: ((CarServiceModel) -> Unit)?,
    private val onDeleteButtonPressed: ((CarServiceModel) -> Unit)?,
    private val onItemExpand: ((String) -> Unit)?,
    private val onItemCollapse: ((String) -> Unit)?,
    private val convertGregorianToPersianDate: ((String) -> String)?,
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(
        itemScope: LazyItemScope,
        index: Int,
    ) {
        CarServiceItem(
            item = carServices[index],
            isItemExpanded = isItemExpanded?.invoke(carServices[index].id) ?: false,
            onEditButtonPressed = onEditButtonPressed,
            onDeleteButtonPressed = onDeleteButtonPressed,
            onItemExpand = onItemExpand,
            onItemCollapse = onItemCollapse,
            convertGregorianToPersianDate = convertGregorianToPersianDate
        )
    }
}
