/*
 * Holds the two picker-sheet bodies of the car information form: a searchable one with a text
 * field above the list, and the plain row list that both of them draw. Neither keeps state of its
 * own. The search text, the list and each row's picked flag come in from the caller, and taps and
 * typing go straight back out through the callbacks. The confirm button runs onConfirm and
 * onDismiss through a helper launched in a coroutine scope tied to this content.
 */
package ir.dorbenor.carinformation.presentation.sheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ir.dorbenor.carinformation.presentation.viewmodel.CarPricePickerSheetItem
import ir.dorbenor.core.presentation.util.noRippleClickable
import ir.dorbenor.core.presentation.widget.InputPLaceHolder
import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.core.presentation.widget.TextInput
import ir.dorbenor.core.presentation.widget.button.CustomTextButton
import ir.dorbenor.core.presentation.widget.button.DorbenorButton
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalTypography
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.launch

/** A picker whose list follows the search text; a tap picks a row, confirm closes the sheet. */
@Composable
fun SearchableSingleItemPickerSheetContent(
    title: String,
    list: ImmutableList<Any>,
    searchText: String,
    placeHolderText: String,
    onClearSearchText: () -> Unit,
    onSearchTextChange: (String) -> Unit,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
    onItemPressed: (Any) -> Unit,
) {
    // The scope lasts as long as this content is composed, so a confirm coroutine still running
    // when the sheet leaves composition is cancelled.
    val scope = rememberCoroutineScope()
    Column(Modifier.padding(16.dp).heightIn(min = 200.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        RTLText(text = title, style = LocalTypography.current.contentBold)
        TextInput(
            value = searchText,
            onValueChange = onSearchTextChange,
            modifier = Modifier.fillMaxWidth(),
            placeholder = { InputPLaceHolder(placeHolderText) },
            singleLine = true,
        )
        // The clear button appears only while there is search text.
        if (searchText.isNotEmpty()) CustomTextButton(text = "پاک کردن", onClick = onClearSearchText)
        // The list takes the remaining height without filling it, so with a short list the confirm
        // button sits just under the rows.
        PickerSheetItems(list, onItemPressed, Modifier.weight(1f, fill = false))
        // searchableSingleItemConfirmAndDismiss is launched rather than called, so it may suspend;
        // it receives both callbacks.
        DorbenorButton(text = "تایید", modifier = Modifier.fillMaxWidth(), onClick = {
            scope.launch { searchableSingleItemConfirmAndDismiss(onConfirm, onDismiss) }
        })
    }
}

/** The rows of a picker sheet; the picked ones are coloured. */
@Composable
fun PickerSheetItems(list: List<Any>, onItemPressed: (Any) -> Unit, modifier: Modifier = Modifier) {
    // Drops anything that is not a CarPricePickerSheetItem, so callers may pass List<Any>. For
    // example, three items plus one string draw three rows.
    val items = list.filterIsInstance<CarPricePickerSheetItem>()
    LazyColumn(modifier) {
        // When nothing is left after filtering, a single no-result row is drawn instead of an
        // empty list.
        if (items.isEmpty()) item { noResultItem() }
        // Rows are keyed by id. Ids must be unique within one list, because LazyColumn rejects
        // duplicate keys.
        items(items, key = { it.id }) { item ->
            RTLText(
                text = item.label,
                modifier = Modifier.fillMaxWidth().noRippleClickable { onItemPressed(item) }.padding(vertical = 8.dp),
                color = if (item.isSelected) LocalColors.current.iBlue else LocalColors.current.iTextColor,
            )
        }
        // A trailing spacer row is always added, after either the rows or the no-result row.
        item { spacerItem() }
    }
}
