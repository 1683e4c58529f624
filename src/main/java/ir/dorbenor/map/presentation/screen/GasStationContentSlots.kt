/*
 * A bottom-sheet form with a header, a one-line title field, a multi-line description field and a
 * confirm button, all kept above the keyboard by imePadding. The caller owns the title and
 * description states, and this code writes into them on every edit. The caller also supplies the
 * focus requesters and the focus manager. The Next key on the title field moves focus to the
 * description, and Done drops focus. Confirm clears focus and then passes only ticketCategory's
 * current value, so the caller reads the title and description from its own states.
 */
package ir.dorbenor.map.presentation.screen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusOrder
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusOrder
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import ir.dorbenor.core.presentation.widget.bottomSheet.CustomBottomSheetHeader

/**
 * Suppresses the deprecation warnings from the focusOrder modifier and FocusOrder type used below.
 */
@Suppress("DEPRECATION")
@Composable
fun GasStationContentSlots(
    onBackPressed: () -> Unit,
    descriptionFocusRequester: FocusRequester,
    titleFocusRequester: FocusRequester,
    title: MutableState<String>,
    description: MutableState<String>,
    focusManager: FocusManager,
    onConfirm: suspend (String) -> Unit,
    ticketCategory: State<String>,
    titlePlaceholder: @Composable () -> Unit,
    descriptionPlaceholder: @Composable () -> Unit,
) {
    Column(modifier = Modifier.imePadding()) {
        CustomBottomSheetHeader(
            title = "سوال یا مشکل خود را مطرح کنید.",
            onDismissDialog = onBackPressed
        )
        Column(modifier = Modifier.fillMaxSize().padding(16.dp)) {
            // Moving to the next field focuses the description input.
            val onTitleNext: KeyboardActionScope.() -> Unit = remember(descriptionFocusRequester) {
                { descriptionFocusRequester.requestFocus() }
            }
            // Sets the description as the next focus target, so focus navigation moves there as
            // well as the Next key. The lambda is rebuilt only if a different requester is passed.
            val titleFocusOrder: FocusOrder.() -> Unit = remember(descriptionFocusRequester) {
                { next = descriptionFocusRequester }
            }
            // Remembered with no key, so it keeps writing to the MutableState passed on first
            // composition. The caller has to pass the same state object every time, and the same
            // holds for description below.
            val onTitleChange: (String) -> Unit = remember { { value: String -> title.value = value } }
            // Single line, at most 50 characters. The keyboard shows a Next action.
            TextInput(
                value = title.value,
                onValueChange = onTitleChange,
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                textFieldModifier = Modifier.focusRequester(titleFocusRequester).focusOrder(titleFocusOrder),
                placeholder = titlePlaceholder,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Next),
                keyboardActions = KeyboardActions(onNext = onTitleNext),
                singleLine = true,
                maxLines = 1,
                maxLength = 50,
            )
            // Together with the 8dp vertical padding on each field, this puts 24dp between the two
            // inputs (8 + 8 + 8).
            Spacer(modifier = Modifier.height(8.dp))
            val onDescriptionChange: (String) -> Unit = remember { { value: String -> description.value = value } }
            // No maxLength is passed here, unlike the title. The field is fixed at 130dp tall and
            // shows up to 3 lines. Done only clears focus and does not confirm.
            TextInput(
                value = description.value,
                onValueChange = onDescriptionChange,
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                textFieldModifier = Modifier.focusRequester(descriptionFocusRequester),
                placeholder = descriptionPlaceholder,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
                singleLine = false,
                maxLines = 3,
                height = 130.dp,
            )
            // The button is always enabled, even with empty fields. Focus is cleared before
            // onConfirm runs, and ticketCategory is read at click time.
            CustomFillButton(
                modifier = Modifier
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                    .fillMaxWidth()
                    .align(Alignment.CenterHorizontally),
                onClick = {
                    focusManager.clearFocus()
                    onConfirm(ticketCategory.value)
                },
                enabled = true,
                text = "تایید و ادامه"
            )
        }
    }
}
