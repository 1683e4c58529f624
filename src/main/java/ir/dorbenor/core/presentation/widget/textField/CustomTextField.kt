/*
 * A labelled outlined text field. A column holds the label, an 8 dp gap and an OutlinedTextField
 * inside a Box. When onClick is given, a transparent box of the same size over the field catches
 * taps. The caller owns the text: typing calls onValueChange, and the field shows whatever value
 * comes back.
 */
package ir.dorbenor.core.presentation.widget.textField

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalTypography

/**
 * A titled outlined field with drawable icons at both ends; the trailing one is a button. With
 * onClick set, a tap anywhere on the field calls it (for fields that open a picker).
 */
@Composable
fun CustomTextField(
    value: String,
    modifier: Modifier = Modifier,
    onValueChange: (String) -> Unit = {},
    placeholder: String? = null,
    lable: String? = null,
    labelContent: (@Composable () -> Unit)? = null,
    textFieldModifier: Modifier = Modifier,
    leadingIcon: Int? = null,
    trailingIcon: Int? = null,
    onTrailingIconClick: () -> Unit = {},
    enabled: Boolean = true,
    singleLine: Boolean = false,
    onClick: (() -> Unit)? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default
) {
    val colors = LocalColors.current
    Column(modifier) {
        // labelContent wins when both label forms are given. With neither, no label is drawn, but
        // the spacer below is still added.
        when {
            labelContent != null -> labelContent()
            lable != null -> RTLText(text = lable, color = colors.iTextColor, style = LocalTypography.current.contentSmallSemiBold)
        }
        // The spacer is added even without a label, so the field always starts 8 dp below the
        // column's top.
        Spacer(Modifier.height(8.dp))
        Box {
            // The icons are drawable resource ids. A null id, like a null placeholder, passes no
            // slot at all, so no space is reserved for it. disabledTextColor is set to the normal
            // text colour, so a disabled field still reads like input; the other disabled colours
            // keep Material's defaults.
            OutlinedTextField(
                value = value,
                onValueChange = onValueChange,
                modifier = textFieldModifier,
                enabled = enabled,
                singleLine = singleLine,
                textStyle = LocalTypography.current.content,
                placeholder = placeholder?.let { { Text(it, style = LocalTypography.current.contentSmall) } },
                leadingIcon = leadingIcon?.let { { Icon(painterResource(it), null, tint = colors.iGreyDark) } },
                trailingIcon = trailingIcon?.let {
                    { IconButton(onClick = onTrailingIconClick) { Icon(painterResource(it), null, tint = colors.iBlue) } }
                },
                keyboardOptions = keyboardOptions,
                keyboardActions = keyboardActions,
                shape = RoundedCornerShape(12.dp),
                colors = TextFieldDefaults.outlinedTextFieldColors(
                    focusedBorderColor = colors.iBlue,
                    unfocusedBorderColor = colors.iBorderColor,
                    disabledTextColor = colors.iTextColor
                )
            )
            // The overlay comes after the field in the Box, so it is drawn on top and gets taps
            // first. matchParentSize makes it cover the whole field, trailing icon button
            // included, so onTrailingIconClick is not reached while onClick is set. The null
            // indication means a tap shows no ripple, and remember keeps one interaction source
            // across recompositions.
            if (onClick != null) {
                Box(Modifier.matchParentSize().clickable(remember { MutableInteractionSource() }, null, onClick = onClick))
            }
        }
    }
}
