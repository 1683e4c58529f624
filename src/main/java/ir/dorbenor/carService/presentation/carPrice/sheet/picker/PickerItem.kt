/*
 * Renders one entry of a picker's loaded list and sets its click handler from the view model, the
 * picker state, the item's index and the focus manager.
 */
package ir.dorbenor.carService.presentation.carPrice.sheet.picker

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.focus.FocusManager

import ir.dorbenor.carService.domain.entities.carPrice.state.PickerType
import ir.dorbenor.carService.presentation.carPrice.viewModel.PickerSheetViewModel

@Composable
private fun LazyItemScope.PickerItem(
    state: PickerType,
    viewModel: PickerSheetViewModel,
    focusManager: FocusManager,
    index: Int,
) {
    // The item is read with !!, so the list must be non-null and index must be within its range,
    // or this throws.
    CarPricePickerItem(
        item = state.list.value!![index],
        onClick = PickerItemClick(
            viewModel = viewModel,
            state = state,
            index = index,
            focusManager = focusManager,
        ),
        hasNone = state.pickerHasNoneItem,
    )
}
