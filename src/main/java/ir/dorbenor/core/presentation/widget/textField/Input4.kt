/*
 * Stores the full argument list of one Input call, with its two changed masks, so that the
 * recompose scope can replay that call when it restarts. Invoking the object calls Input with the
 * supplied composer and the same stored values.
 */
package ir.dorbenor.core.presentation.widget.textField

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation

// Calls Input again with the same arguments when its recompose scope restarts.
class InputRecompose(
    val value: String,
    val onValueChange: (String) -> Unit,
    val placeHolderText: String?,
    val modifier: Modifier,
    val enabled: Boolean,
    val readOnly: Boolean,
    val textStyle: TextStyle,
    val isError: Boolean,
    val keyboardOptions: KeyboardOptions,
    val keyboardActions: KeyboardActions,
    val singleLine: Boolean,
    val maxLines: Int,
    val backgroundColor: Long,
    val cursorColor: Long,
    val isCommaSeparated: Boolean,
    val maxLength: Int,
    val visualTransportation: VisualTransformation,
    val changed: Int,
    val changed1: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changedFlags: Int) {
        // The incoming changedFlags is not consulted. The first stored mask gets bit 0 set so that
        // Input's body runs on restart instead of skipping. The second mask is only passed through
        // updateChangedFlags, and no default mask is involved.
        Input(
            value, onValueChange, placeHolderText, modifier, enabled, readOnly, textStyle,
            isError, keyboardOptions, keyboardActions, singleLine, maxLines, backgroundColor, cursorColor,
            isCommaSeparated, maxLength, visualTransportation, composer,
            updateChangedFlags(changed or 1), updateChangedFlags(changed1)
        )
    }
}
