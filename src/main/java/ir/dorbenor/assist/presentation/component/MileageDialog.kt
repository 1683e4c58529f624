package ir.dorbenor.assist.presentation.component

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.text.input.KeyboardType
import ir.dorbenor.core.presentation.widget.BasicTextInput
import ir.dorbenor.core.presentation.widget.CustomDialog
import ir.dorbenor.core.presentation.widget.InputPLaceHolder

/**
 * The car assistant's mileage dialog: a digits-only kilometer input, focused when shown, with the
 * kilometer unit at its end. Confirm hands the entered value on; an empty value is not confirmed.
 */
@Composable
fun MileageDialog(
    kilometer: String = "",
    onValueChange: (String) -> Unit = MileageDialogLambda1,
    onDismiss: () -> Unit = MileageDialogLambda2,
    onConfirm: (String) -> Unit = MileageDialogLambda1,
) {
    val focusRequester = remember { FocusRequester() }
    CustomDialog(
        title = "ثبت کارکرد خودرو",
        onDismiss = onDismiss,
        onConfirm = { if (kilometer.isNotEmpty()) onConfirm(kilometer) },
        showConfirmButton = true,
        confirmButtonText = "ثبت",
    ) {
        BasicTextInput(
            value = kilometer,
            onValueChange = { value -> if (value.length <= 7) onValueChange(value.filter(Char::isDigit)) },
            modifier = Modifier.focusRequester(focusRequester),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            placeholder = { InputPLaceHolder("کارکرد فعلی خودرو") },
            trailingIcon = { MileageDialogTrailingTextLambda() },
        )
        LaunchedEffect(Unit) { MileageDialogFocusEffect(focusRequester)(this) }
    }
}
