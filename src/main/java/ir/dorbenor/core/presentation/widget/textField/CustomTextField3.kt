/*
 * Captures one complete CustomTextField call so that a restarted recompose scope can call
 * CustomTextField again with the same inputs. That call covers its header, container, input, slot
 * and styling arguments, plus four changed masks and two default masks. The object is itself the
 * restart lambda: Compose invokes it with the current composer, and on the way through only the
 * changed masks are adjusted. Every other value reaches CustomTextField exactly as it was stored.
 */
package ir.dorbenor.core.presentation.widget.textField

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation

// Calls CustomTextField again with the same arguments when its recompose scope restarts.
class CustomTextFieldRecompose(
    val modifier: Modifier,
    val isSelectMenuModeOn: Boolean?,
    val isCommaSeparated: Boolean,
    val title: String?,
    val buttonText: String?,
    val onHeaderButtonPress: () -> Unit,
    val iconId: Int?,
    val iconUrl: String?,
    val onInfoButtonPress: () -> Unit,
    val infoIconId: Int?,
    val containerModifier: Modifier,
    val onPress: () -> Unit,
    val borderWidth: Float,
    val borderColor: Long,
    val cornerRadius: Float,
    val message: String?,
    val value: String?,
    val onValueChange: (String) -> Unit,
    val defaultText: String?,
    val inputModifier: Modifier,
    val enabled: Boolean,
    val readOnly: Boolean,
    val textStyle: TextStyle,
    val leading: ((Composer, Int) -> Unit)?,
    val trailing: ((Composer, Int) -> Unit)?,
    val isError: Boolean,
    val keyboardOptions: KeyboardOptions,
    val keyboardActions: KeyboardActions,
    val singleLine: Boolean,
    val maxLines: Int,
    val backgroundColor: Long,
    val cursorColor: Long,
    val maxLength: Int,
    val isRtl: Boolean,
    val visualTransportation: VisualTransformation,
    val content: (Composer, Int) -> Unit,
    val changed: Int,
    val changed1: Int,
    val changed2: Int,
    val changed3: Int,
    val default: Int,
    val default1: Int,
) : (Composer, Int) -> Unit {

    /**
     * The changedFlags argument supplied by Compose is ignored, and the stored masks are used
     * instead.
     */
    override fun invoke(composer: Composer, changedFlags: Int) {
        // Only the first changed mask gets bit 0 set, which forces the restarted body to run
        // rather than skip. The other three masks are only normalised by updateChangedFlags. Both
        // default masks are passed as stored, so parameters that were defaulted in the first call
        // are defaulted again.
        CustomTextField(
            modifier, isSelectMenuModeOn, isCommaSeparated, title, buttonText,
            onHeaderButtonPress, iconId, iconUrl, onInfoButtonPress, infoIconId, containerModifier, onPress,
            borderWidth, borderColor, cornerRadius, message, value, onValueChange, defaultText,
            inputModifier, enabled, readOnly, textStyle, leading, trailing, isError, keyboardOptions,
            keyboardActions, singleLine, maxLines, backgroundColor, cursorColor, maxLength, isRtl,
            visualTransportation, content, composer, updateChangedFlags(changed or 1),
            updateChangedFlags(changed1), updateChangedFlags(changed2),
            updateChangedFlags(changed3), default, default1
        )
    }
}
