/*
 * Reusable Compose pieces for the app's screens: a spinner, a licence plate, text inputs, a
 * switch, bars, a warning box and buttons. Each takes its colours and text styles from LocalColors
 * and LocalTypography, so it follows whatever theme provides those locals. Most are stateless and
 * report user actions through callbacks. The switch and the shrinking box remember a little state
 * of their own across recompositions. Titles and messages are drawn through RTLText, so they stay
 * right to left.
 */
package ir.dorbenor.core.presentation.widget

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ir.dorbenor.core.presentation.model.LicenseSize
import ir.dorbenor.core.presentation.model.LicenseState
import ir.dorbenor.core.presentation.model.LicenseStyle
import ir.dorbenor.core.presentation.util.LicenseUtil
import ir.dorbenor.core.presentation.widget.button.CustomFillButton
import ir.dorbenor.core.presentation.widget.button.CustomOutlinedButton
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalTypography
import ir.dorbenor.mycarapp.R

/** The app's loading indicator; isLoading stretches it over the full width, centred. */
@Composable
fun CustomLoading(modifier: Modifier = Modifier, isLoading: Boolean = false) {
    // With isLoading, the caller's modifier is widened to the full width and padded by 16dp, so
    // the spinner sits centred in a band. Without it, the modifier is used unchanged and the box
    // only wraps the spinner.
    Box(if (isLoading) modifier.fillMaxWidth().padding(16.dp) else modifier, Alignment.Center) {
        CircularProgressIndicator(color = LocalColors.current.iBlue, strokeWidth = 2.dp)
    }
}

/**
 * A licence plate. A nine-digit plate code ("12" + letter code "02" + "345" + "67") is drawn as
 * its parts "12 ب 345 | ایران 67"; any other text is drawn as it is. Empty draws a blank plate.
 */
@Composable
fun LicenseComponent(
    license: String?,
    modifier: Modifier = Modifier,
    size: LicenseSize = LicenseSize.Large,
    style: LicenseStyle = LicenseStyle.Realistic,
    state: LicenseState = LicenseState.Filled
) {
    val colors = LocalColors.current
    val typography = LocalTypography.current
    // A plate counts as empty when the caller says so or when the text is null or blank, so a
    // Filled plate given "" still draws the placeholder.
    val empty = state == LicenseState.Empty || license.isNullOrBlank()
    // There are four styles, chosen by emptiness first and size second; whichever is picked has
    // its colour replaced with iBlack.
    val textStyle = when {
        empty && size == LicenseSize.Small -> typography.licenseEmptySmall
        empty -> typography.licenseEmptyLarge
        size == LicenseSize.Small -> typography.licenseSmall
        else -> typography.licenseLarge
    }.copy(color = colors.iBlack)
    // Only the first nine characters are checked, so "1202345678" counts as a code and its tenth
    // digit is never drawn, while "12ABC" or an eight-digit text is drawn as it is. The empty
    // check comes first, which is what lets the later license!! calls hold.
    val isCode = !empty && license!!.length >= 9 && license.take(9).all { it.isDigit() }
    val main = when {
        empty -> "-- - --- "
        // The main part joins digits 1-2, the letter LicenseUtil returns for digits 3-4, and
        // digits 5-7, separated by spaces.
        isCode -> "${license!!.substring(0, 2)} ${LicenseUtil.getLicenseCharacter(license.substring(2, 4))} ${license.substring(4, 7)}"
        else -> license!!
    }
    // This is digits 8-9 of a code, or "--" for an empty plate. Plain text gets null, which leaves
    // out the divider and the region cell below.
    val region = if (isCode) license!!.substring(7, 9) else if (empty) "--" else null
    val shape = RoundedCornerShape(if (size == LicenseSize.Small) 4.dp else 8.dp)
    // Only Simple skips the border and white background; every other style gets a 1dp iBlack
    // outline with the same corner radius as the blue strip.
    val frame = when (style) {
        LicenseStyle.Simple -> modifier
        else -> modifier.border(1.dp, colors.iBlack, shape).background(colors.iWhite, shape)
    }
    // The row gets a fixed height so that the divider, which uses the same height, spans the whole
    // plate.
    Row(frame.height(IntrinsicPlateHeight(size)), verticalAlignment = Alignment.CenterVertically) {
        // The blue strip at the start appears only in the Realistic style, 10dp or 18dp wide
        // depending on size.
        if (style == LicenseStyle.Realistic) {
            Box(
                Modifier.width(if (size == LicenseSize.Small) 10.dp else 18.dp).heightIn(min = 1.dp)
                    .background(colors.iBlue, shape),
            )
        }
        Text(main, Modifier.padding(horizontal = 8.dp), style = textStyle)
        if (region != null) {
            Box(Modifier.width(1.dp).height(IntrinsicPlateHeight(size)).background(colors.iBlack))
            Text(region, Modifier.padding(horizontal = 6.dp), style = textStyle)
        }
    }
}

/**
 * Small plates are 28dp tall and large ones 48dp; both the row and the divider use this value.
 */
private fun IntrinsicPlateHeight(size: LicenseSize) = if (size == LicenseSize.Small) 28.dp else 48.dp

/** An outlined text field; maxLength cuts longer input, color marks the focused border. */
@Composable
fun TextInput(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    textFieldModifier: Modifier = Modifier,
    textStyle: TextStyle = LocalTypography.current.content,
    label: (@Composable () -> Unit)? = null,
    placeholder: (@Composable () -> Unit)? = null,
    color: Color = LocalColors.current.iBlue,
    backgroundColor: Color = LocalColors.current.iWhite,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    singleLine: Boolean = false,
    maxLines: Int = Int.MAX_VALUE,
    maxLength: Int = Int.MAX_VALUE,
    height: Dp? = null,
    enabled: Boolean = true
) {
    Box(modifier) {
        // The length check drops an edit whole rather than trimming it: with maxLength 10 and a
        // nine-character value, pasting five characters leaves the value unchanged instead of
        // keeping ten. A height is applied only when given; otherwise the field sizes itself.
        OutlinedTextField(
            value = value,
            onValueChange = { if (it.length <= maxLength) onValueChange(it) },
            modifier = textFieldModifier.fillMaxWidth().then(if (height != null) Modifier.height(height) else Modifier),
            enabled = enabled,
            textStyle = textStyle,
            label = label,
            placeholder = placeholder,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = singleLine,
            maxLines = maxLines,
            shape = RoundedCornerShape(12.dp),
            colors = TextFieldDefaults.outlinedTextFieldColors(
                focusedBorderColor = color,
                focusedLabelColor = color,
                cursorColor = color,
                backgroundColor = backgroundColor
            )
        )
    }
}

/** A bare text field: leading icon, the text (or the placeholder while empty), trailing icon. */
@Composable
fun BasicTextInput(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = LocalTypography.current.content,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    placeholder: (@Composable () -> Unit)? = null,
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    maxLines: Int = 1
) {
    // singleLine follows maxLines, so the default of 1 gives a one-line field and any larger
    // maxLines lets the text wrap.
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        textStyle = textStyle,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = maxLines == 1,
        maxLines = maxLines,
        decorationBox = { inner ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                leadingIcon?.invoke()
                // The weighted box takes the width left between the icons. The placeholder is
                // drawn in the same box beneath the text field, and only while value is empty.
                Box(Modifier.weight(1f)) {
                    if (value.isEmpty()) placeholder?.invoke()
                    inner()
                }
                trailingIcon?.invoke()
            }
        }
    )
}

/** A switch that starts at initValue, keeps its own state and reports each toggle. */
@Composable
fun CustomSwitch(initValue: Boolean, onCheckedChange: (Boolean) -> Unit) {
    // The state is keyed on initValue, so a new initValue from the caller resets the switch.
    // Between such changes a toggle shows at once, even if the caller never passes the new value
    // back.
    var checked by remember(initValue) { mutableStateOf(initValue) }
    // The local state is set before the callback runs, so the switch has already flipped when
    // onCheckedChange is called.
    Switch(
        checked = checked,
        onCheckedChange = {
            checked = it
            onCheckedChange(it)
        },
        colors = SwitchDefaults.colors(
            checkedThumbColor = LocalColors.current.iWhite,
            checkedTrackColor = LocalColors.current.iGreen,
            checkedTrackAlpha = 1f
        )
    )
}

/** A plain top bar: a title and, when asked for, a back button at the start. */
@Composable
fun SimpleTopBar(
    modifier: Modifier = Modifier,
    title: String = "",
    showBackButton: Boolean = false,
    backgroundColor: Color = LocalColors.current.iWhite,
    onBackClick: () -> Unit = {}
) {
    // The bar is 56dp tall. With the back button hidden, the weighted title takes the whole width
    // less the 8dp side padding.
    Row(
        modifier.fillMaxWidth().height(56.dp).background(backgroundColor).padding(horizontal = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (showBackButton) {
            IconButton(onClick = onBackClick) {
                Icon(painterResource(R.drawable.ic_back), null, tint = LocalColors.current.iTextColor)
            }
        }
        RTLText(text = title, modifier = Modifier.weight(1f), style = LocalTypography.current.contentBold)
    }
}

/** A warning text on a light red box. */
@Composable
fun WarningBox(text: String, modifier: Modifier = Modifier) {
    val colors = LocalColors.current
    // Modifiers apply in order, so the first 16dp padding lies outside the red background as a
    // margin and the 12dp after it lies inside.
    Row(
        modifier.fillMaxWidth().padding(16.dp)
            .background(colors.iErrorBackgroundColor, RoundedCornerShape(8.dp)).padding(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(painterResource(R.drawable.ic_info), null, Modifier.size(20.dp), tint = colors.iErrorColor)
        Spacer(Modifier.width(8.dp))
        RTLText(text = text, color = colors.iErrorColor, style = LocalTypography.current.contentSmall)
    }
}

/**
 * A row of a filled primary button and, when secondaryText is given, an outlined secondary one
 * beside it; each is enabled by its own flag.
 */
@Composable
fun CustomButtonRow(
    onSecondaryClick: () -> Unit = {},
    onPrimaryClick: () -> Unit,
    primaryText: String,
    secondaryText: String? = null,
    isPrimaryEnabled: Boolean = true,
    isSecondaryEnabled: Boolean = true,
    topPadding: Dp = 16.dp
) {
    // Both buttons carry weight 1, so two of them split the width evenly with 8dp between, and a
    // lone primary button fills the row.
    Row(
        Modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp, top = topPadding, bottom = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        CustomFillButton(primaryText, onPrimaryClick, Modifier.weight(1f), enabled = isPrimaryEnabled)
        if (secondaryText != null) {
            CustomOutlinedButton(secondaryText, onSecondaryClick, Modifier.weight(1f), enabled = isSecondaryEnabled)
        }
    }
}

/** A box that shrinks a little while pressed and calls onClick, without a ripple. */
@Composable
fun TouchableScale(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    content: @Composable BoxScope.() -> Unit
) {
    // The same interaction source goes to clickable and to the pressed-state reader, which is how
    // a press drives the 0.9 scale. A disabled box takes no press and so never shrinks.
    val interactionSource = remember { MutableInteractionSource() }
    val pressed by interactionSource.collectIsPressedAsState()
    val scale by animateFloatAsState(if (pressed) 0.9f else 1f, label = "TouchableScale")
    Box(
        modifier.scale(scale).clickable(interactionSource, null, enabled, onClick = onClick),
        contentAlignment = Alignment.Center,
        content = content
    )
}
