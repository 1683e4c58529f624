/*
 * Bundles the full set of arguments for CustomTextInput, a titled input with an error message,
 * into one object and forwards them unchanged when invoked. Nothing is computed or checked here:
 * maxLength, enabled, readOnly and isError reach CustomTextInput exactly as given. The shown value
 * changes only when the caller passes a new inputValue in a new instance.
 */
package ir.dorbenor.core.presentation.widget

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import ir.dorbenor.fuelTracker.presentation.addFuel.sheet.CustomTextInput

/**
 * The fields match CustomTextInput's parameters one to one, and cardElevation is nullable and is
 * passed on as is, null included, with no default put in its place.
 */
class CustomTextInputContent(
    val modifier: Modifier,
    val title: String,
    val inputValue: String,
    val inputHeight: Dp,
    val inputOnValueChanged: (String) -> Unit,
    val placeholder: @Composable () -> Unit,
    val leadingIcon: @Composable () -> Unit,
    val trailingIcon: @Composable () -> Unit,
    val keyboardOptions: KeyboardOptions,
    val keyboardActions: KeyboardActions,
    val titleModifier: Modifier,
    val inputModifier: Modifier,
    val titleStyle: TextStyle,
    val titleColor: Color,
    val maxLines: Int,
    val maxLength: Int,
    val enabled: Boolean,
    val readOnly: Boolean,
    val isError: Boolean,
    val errorMessage: String,
    val errorMessageModifier: Modifier,
    val errorMessageStyle: TextStyle,
    val errorColor: Color,
    val cardElevation: Dp?
) {
    @Composable
    operator fun invoke() {
        // Arguments are passed by name, so their order can differ from the field order without
        // effect; a new field added to this class has no effect unless it is also passed here.
        CustomTextInput(
            modifier = modifier,
            title = title,
            inputValue = inputValue,
            inputHeight = inputHeight,
            inputOnValueChanged = inputOnValueChanged,
            placeholder = placeholder,
            leadingIcon = leadingIcon,
            trailingIcon = trailingIcon,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            titleModifier = titleModifier,
            inputModifier = inputModifier,
            titleStyle = titleStyle,
            titleColor = titleColor,
            maxLines = maxLines,
            maxLength = maxLength,
            enabled = enabled,
            readOnly = readOnly,
            isError = isError,
            errorColor = errorColor,
            errorMessageModifier = errorMessageModifier,
            errorMessage = errorMessage,
            errorMessageStyle = errorMessageStyle,
            cardElevation = cardElevation
        )
    }
}
