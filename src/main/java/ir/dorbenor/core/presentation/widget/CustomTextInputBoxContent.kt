/*
 * Holds the settings for a single-line text input drawn as a full-width, fixed-height rounded box,
 * and draws it when invoked. The constructor captures every value once, and invoke() reads them
 * during composition. It wraps BasicTextInput in a bordered, shadowed, white box and checks each
 * edit against enabled, readOnly and maxLength before passing it to inputOnValueChanged. It uses
 * the placeholder text style while the value is blank and the vehicle text style otherwise, both
 * right-aligned.
 */
package ir.dorbenor.core.presentation.widget

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalTypography

/**
 * Every field is read-only and fixed at construction, so the field keeps showing inputValue until
 * the caller builds a new instance with the updated value.
 */
class CustomTextInputBoxContent(
    val inputHeight: Dp,
    val borderColor: Color,
    val roundedCornerShape: RoundedCornerShape,
    val elevation: Dp,
    val inputModifier: Modifier,
    val inputValue: String,
    val enabled: Boolean,
    val readOnly: Boolean,
    val maxLength: Int,
    val inputOnValueChanged: (String) -> Unit,
    val placeholder: @Composable () -> Unit,
    val leadingIcon: @Composable () -> Unit,
    val trailingIcon: @Composable () -> Unit,
    val keyboardOptions: KeyboardOptions,
    val keyboardActions: KeyboardActions,
    val maxLines: Int,
) {
    /**
     * The keys of the onValueChange lambda are read on each recomposition, so they must stay in
     * sync with the fields the lambda checks.
     */
    @Composable
    operator fun invoke() {
        // The 1 dp stroke uses the same roundedCornerShape as the background, so the outline and
        // the fill share the same corners.
        val borderStroke = BorderStroke(1.dp, borderColor)
        // The background colour comes from LocalColors, so it follows whichever theme colours are
        // provided above this composable.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(inputHeight)
                .border(
                    border = borderStroke,
                    shape = roundedCornerShape
                )
                .shadow(
                    elevation = elevation,
                )
                .background(
                    color = LocalColors.current.iWhite,
                    shape = roundedCornerShape
                ),
            contentAlignment = Alignment.CenterStart
        ) {
            // The inner field is 24 dp tall, inset 20 dp on each side and centred by
            // align(Center), which overrides the Box's CenterStart alignment; if inputHeight is
            // below 24 dp, the field is taller than its box.
            BasicTextInput(
                value = inputValue,
                // Forwards edits only while the field is editable and within maxLength
                onValueChange = remember(enabled, readOnly, maxLength, inputOnValueChanged) {
                    { value: String ->
                        if (enabled && !readOnly && value.length <= maxLength) {
                            // Rejected edits are dropped, not cut short: with maxLength 10 and 10
                            // characters shown, typing an 11th gives length 11, so nothing is
                            // forwarded and the text stays as inputValue, and a 15-character paste
                            // is discarded whole.
                            inputOnValueChanged(value)
                        }
                    }
                },
                modifier = inputModifier
                    .fillMaxWidth()
                    .height(24.dp)
                    .padding(horizontal = 20.dp)
                    .align(alignment = Alignment.Center),
                textStyle = (LocalTypography.current.carVehicleSearchPlaceHolder.takeIf { inputValue.isBlank() }
                    ?: LocalTypography.current.carVehicleTextStyle).copy(textAlign = TextAlign.Right),
                placeholder = placeholder,
                leadingIcon = leadingIcon,
                trailingIcon = trailingIcon,
                keyboardOptions = keyboardOptions,
                keyboardActions = keyboardActions,
                maxLines = maxLines,
            )
        }
    }
}
