/*
 * Renders the picker's none entry and then a thin divider, using the same item composable as the
 * regular entries but with its own click handler built from the view model and the picker state.
 */
package ir.dorbenor.carService.presentation.carPrice.sheet.picker

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ir.dorbenor.carService.domain.entities.carPrice.state.PickerType
import ir.dorbenor.carService.presentation.carPrice.viewModel.PickerSheetViewModel
import ir.dorbenor.core.theme.LocalColors

// "None" option of the picker followed by a divider
@Composable
private fun LazyItemScope.PickerNoneItem(state: PickerType, viewModel: PickerSheetViewModel) {
    // hasNone is fixed to false here, while PickerItem passes the picker's pickerHasNoneItem flag.
    CarPricePickerItem(
        item = state.noneItem,
        onClick = NoneItemClick(viewModel, state),
        hasNone = false,
    )
    // The divider color comes from the LocalColors composition local, so it follows whatever
    // colors are provided there.
    Divider(
        modifier = Modifier.padding(horizontal = 20.dp, vertical = 16.dp),
        color = LocalColors.current.iDividerColor,
        thickness = 0.5.dp,
    )
}
