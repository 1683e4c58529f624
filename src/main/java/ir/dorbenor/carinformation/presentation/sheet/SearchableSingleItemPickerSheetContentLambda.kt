/*
 * Wraps SearchableSingleItemPickerSheetContent in a composable that takes the same parameters and
 * passes them straight through.
 */
package ir.dorbenor.carinformation.presentation.sheet

import androidx.compose.runtime.Composable
import kotlinx.collections.immutable.ImmutableList

@Composable
fun SearchableSingleItemPickerSheetContentLambda(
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
    // Arguments are passed by position, so they must follow the callee's parameter order;
    // onClearSearchText, onDismiss and onConfirm share one type and would be swapped silently if
    // misordered.
    SearchableSingleItemPickerSheetContent(
        title,
        list,
        searchText,
        placeHolderText,
        onClearSearchText,
        onSearchTextChange,
        onDismiss,
        onConfirm,
        onItemPressed
    )
}
