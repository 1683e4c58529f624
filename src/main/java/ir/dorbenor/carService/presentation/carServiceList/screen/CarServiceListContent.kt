/*
 * Adds the car service rows to a lazy list, using a single CarServiceItemContent instance that
 * holds the whole list and every callback for all rows.
 */
package ir.dorbenor.carService.presentation.carServiceList.screen

import androidx.compose.foundation.lazy.LazyListScope
import ir.dorbenor.carService.data.model.CarServiceModel

internal fun LazyListScope.carServiceListContent(
    carServices: List<CarServiceModel>,
    isItemExpanded: ((String) -> Boolean)?,
    onEditButtonPressed: ((CarServiceModel) -> Unit)?,
    onDeleteButtonPressed: ((CarServiceModel) -> Unit)?,
    onItemExpand: ((String) -> Unit)?,
    onItemCollapse: ((String) -> Unit)?,
    convertGregorianToPersianDate: ((String) -> String)?,
) {
    // The count is the list size, so every index handed to the item content is in range; an empty
    // list adds no rows.
    items(
        count = carServices.size,
        itemContent = CarServiceItemContent(
            carServices = carServices,
            isItemExpanded = isItemExpanded,
            onEditButtonPressed = onEditButtonPressed,
            onDeleteButtonPressed = onDeleteButtonPressed,
            onItemExpand = onItemExpand,
            onItemCollapse = onItemCollapse,
            convertGregorianToPersianDate = convertGregorianToPersianDate,
        )
    )
}
