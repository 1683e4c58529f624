/*
 * Builds one lazy-list row of the fuel entry sheet with an editable fuel-amount field beside a
 * tap-only per-liter price field. The amount text lives in a MutableState owned by the caller,
 * which receives edits through onLiterValueChanged. Focus leaves the amount field for the mileage
 * field both by the Next key and by the declared focus order. Tapping the price field drops focus
 * and then calls isShownFuelPrices(true) so the caller can show prices.
 */
package ir.dorbenor.fuelTracker.presentation.sheet

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusOrder
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import ir.dorbenor.fuelTracker.presentation.addFuel.sheet.CustomTextInput
import ir.dorbenor.fuelTracker.presentation.addFuel.sheet.MyCustomTextField
import kotlin.Pair

/**
 * All wiring arrives through the constructor. The opt-in covers the experimental
 * BringIntoViewRequester API. Content extends LazyItemScope, so it can only be called inside a
 * lazy list item block.
 */
@OptIn(ExperimentalFoundationApi::class)
class FuelInputsItem(
    private val mileageInputRequester: FocusRequester,
    private val bringIntoViewRequester: BringIntoViewRequester,
    private val totalFuelInputRequester: FocusRequester,
    private val onInputFocusEvent: (FocusState) -> Unit,
    private val onLiterValueChanged: (String) -> Unit,
    private val currencyFormat: Pair<String?, String?>,
    private val eachLiterPriceValue: String,
    private val totalFuelValueDelegate: MutableState<String>,
    private val focusManager: FocusManager,
    private val isShownFuelPrices: (Boolean) -> Unit
) {
    @Composable
    fun LazyItemScope.Content() {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 32.dp,
                    end = 32.dp,
                    top = 20.dp,
                )
        ) {
            // Reading through the delegate reads the state during composition, so this row
            // recomposes each time the caller writes a new amount.
            val totalFuelValue by totalFuelValueDelegate
            // The field shows what is stored in totalFuelValueDelegate rather than keeping its own
            // copy, so the caller's onLiterValueChanged decides which typed text is kept.
            CustomTextInput(
                label = "مقدار بنزین",
                value = totalFuelValue,
                onValueChange = onLiterValueChanged,
                leadingIcon = {},
                trailingIcon = {},
                keyboardOptions = KeyboardOptions(
                    imeAction = ImeAction.Next,
                    keyboardType = KeyboardType.Number
                ),
                keyboardActions = KeyboardActions(
                    onNext = {
                        mileageInputRequester.requestFocus()
                    }
                ),
                modifier = Modifier.weight(1f),
                textFieldModifier = Modifier
                    .bringIntoViewRequester(
                        bringIntoViewRequester = bringIntoViewRequester,
                    )
                    .focusRequester(
                        focusRequester = totalFuelInputRequester
                    )
                    // The mileage input comes next in the focus order
                    .focusOrder(totalFuelInputRequester) {
                        // With the onNext action above, both the Next key and focus traversal
                        // reach the mileage field; mileageInputRequester must be attached to a
                        // composed field, or requestFocus throws.
                        next = mileageInputRequester
                    }
                    .onFocusChanged {
                        // Both gaining and losing focus are forwarded. The same field carries
                        // bringIntoViewRequester, which lets the caller scroll it into view on
                        // such events.
                        onInputFocusEvent(it)
                    }
            )
            Spacer(modifier = Modifier.width(8.dp))

            // Price is shown, not typed. The suffix is the second element of currencyFormat, or
            // the fixed Toman label when that is null. A tap clears focus before
            // isShownFuelPrices(true) runs, so the amount field is no longer being edited.
            MyCustomTextField(
                record = "قیمت هر لیتر",
                text = eachLiterPriceValue,
                suffix = currencyFormat.second ?: "تومان",
                modifier = Modifier.weight(1f),
                onClick = {
                    focusManager.clearFocus()
                    isShownFuelPrices(true)
                }
            )
        }
    }

}
