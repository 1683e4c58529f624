/*
 * Renders the body of a picker sheet from one PickerType value: an optional search field, a
 * height-bounded list driven by the list's UiState, and a confirm button. Typing and row presses
 * only go to PickerSheetViewModel. The composable keeps no state of its own, so what it shows
 * changes only when the caller passes a new PickerType.
 */
package ir.dorbenor.home.presentation.screen.sheet.picker

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import ir.dorbenor.carService.presentation.carPrice.viewModel.PickerSheetViewModel
import ir.dorbenor.core.domain.UiState
import ir.dorbenor.core.presentation.widget.CustomLoading
import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.core.presentation.widget.TextInput
import ir.dorbenor.core.presentation.widget.button.DorbenorButton
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.home.domain.entity.carPrice.state.CarPriceItemModel
import ir.dorbenor.home.domain.entity.carPrice.state.PickerType
import ir.dorbenor.home.presentation.screen.sheet.picker.widget.CarPricePickerItemClick
import ir.dorbenor.mycarapp.R

/**
 * One picker of the car-price form: pickerType is the open picker's current state (its list,
 * search text, none item); a press picks into the form, the model picker searches as the user types.
 */
@Composable
fun CarPricePickerSheetContent(
    viewModel: PickerSheetViewModel = hiltViewModel(),
    pickerType: PickerType,
    onDismiss: () -> Unit,
) {
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        if (pickerType.hasSearchBar) {
            // The field shows pickerType.searchText, so typed text appears only once the
            // PickerType passed in carries it; each keystroke goes to onSearchCarBrand.
            TextInput(value = pickerType.searchText, onValueChange = viewModel::onSearchCarBrand, singleLine = true,
                label = { RTLText(text = "جستجوی مدل خودرو") })
        }
        // Bounded between 120 and 400 dp, so a long list scrolls inside the sheet with the confirm
        // button below it, and a loading or empty state still takes room.
        LazyColumn(Modifier.heightIn(min = 120.dp, max = 400.dp)) {
            // Loading shows a spinner and Success shows rows; any other state shows an empty
            // placeholder.
            when (val list = pickerType.list) {
                is UiState.Loading -> item { loadingItem() }
                is UiState.Success<*> -> {
                    if (pickerType.pickerHasNoneItem) item {
                        // The none row comes first; its label is swapped for the dont_have string
                        // only for display, while the press hands the unchanged noneItem to the
                        // view model.
                        CarPricePickerRow(pickerType.noneItem.copy(label = stringResource(R.string.dont_have))) { viewModel.onPickerItemPress(pickerType.noneItem, it) }
                    }
                    // Success is matched without a type argument, so the value is cast to a list
                    // and filtered; elements that are not CarPriceItemModel are skipped rather
                    // than shown.
                    items((list.value as List<*>).filterIsInstance<CarPriceItemModel>()) { item ->
                        CarPricePickerRow(item) { viewModel.onPickerItemPress(item, it) }
                    }
                }
                else -> item { emptyItemPlaceholder() }
            }
            // A trailing 40 dp spacer is added in every state, after any rows.
            item { spacerItem() }
        }
        // Confirm only closes the sheet through onDismiss, since each pick is already sent on
        // press; it stays disabled while isConfirmButtonEnabled is false.
        DorbenorButton(text = "تایید", modifier = Modifier.fillMaxWidth(), enabled = pickerType.isConfirmButtonEnabled, onClick = onDismiss)
    }
}

/** One item of the picker, marked when it is chosen. */
@Composable
private fun CarPricePickerRow(item: CarPriceItemModel, onItemPressed: (Boolean) -> Unit) {
    // A chosen row gets both the ● prefix and the iBlue color, an unchosen one ○ and iTextColor; a
    // null label leaves just the marker.
    RTLText(
        text = (if (item.isSelected) "● " else "○ ") + item.label.orEmpty(),
        modifier = Modifier.fillMaxWidth().clickable(onClick = CarPricePickerItemClick(onItemPressed, item)).padding(vertical = 8.dp),
        color = if (item.isSelected) LocalColors.current.iBlue else LocalColors.current.iTextColor,
    )
}

// Item components
@Composable
fun LazyItemScope.emptyItemPlaceholder() {
    // Empty box that fills the item slot for states other than Loading and Success.
    Box(modifier = Modifier.fillMaxSize())
}

@Composable
fun LazyItemScope.loadingItem() {
    // Centers an always-on loading indicator in the item slot.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        CustomLoading(isLoading = true)
    }
}

@Composable
fun LazyItemScope.spacerItem() {
    Spacer(modifier = Modifier.height(40.dp))
}
