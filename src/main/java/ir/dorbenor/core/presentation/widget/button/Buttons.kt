/*
 * Draws the app's buttons on top of Material buttons, with colours taken from LocalColors and text
 * styles from LocalTypography. DorbenorButton turns each colour left as Color.Unspecified into a
 * theme colour chosen by the button type, then hands the results to Material's Button. ItollButton
 * passes every argument to DorbenorButton unchanged. The three Custom buttons take plain colours
 * whose defaults are read from the theme when the call is composed. They all draw their content
 * through the private ButtonLabel, so the icon, gap and text are built the same way in each.
 */
package ir.dorbenor.core.presentation.widget.button

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalTypography

/**
 * The app's main button: a rounded box with a label and an optional leading icon. PRIMARY is
 * filled blue with white text, SECONDARY is white with blue text; given colors override these.
 */
@Composable
fun DorbenorButton(
    text: String,
    modifier: Modifier = Modifier,
    height: Dp = 48.dp,
    elevation: Dp = 0.dp,
    fontSize: TextUnit = 14.sp,
    type: DorbenorButtonType = DorbenorButtonType.PRIMARY,
    enabled: Boolean = true,
    leadingIcon: ImageVector? = null,
    cornerRadiusPercent: Int = 25,
    textColor: Color = Color.Unspecified,
    backgroundColor: Color = Color.Unspecified,
    borderColor: Color = Color.Unspecified,
    iconColor: Color = Color.Unspecified,
    onClick: () -> Unit = {}
) {
    val colors = LocalColors.current
    val primary = type == DorbenorButtonType.PRIMARY
    // takeOrElse keeps textColor when it is specified and otherwise runs the lambda, so the
    // default Unspecified means "choose by type": PRIMARY gets iWhite, and any other type gets
    // iBlue.
    val content = textColor.takeOrElse { if (primary) colors.iWhite else colors.iBlue }
    // The same rule with the colours swapped, so a PRIMARY button with no overrides draws iWhite
    // text on iBlue.
    val background = backgroundColor.takeOrElse { if (primary) colors.iBlue else colors.iWhite }
    // elevation is passed as the default, pressed and disabled elevation, so the button stays at
    // one height in every state. RoundedCornerShape(Int) reads the number as a percent of the
    // shorter side: 25 on a 48 dp high button gives 12 dp corners. The border falls back to the
    // resolved background, so with no borderColor the 1 dp stroke matches the fill. When disabled,
    // iGreyLightest and iGrey replace the resolved colours for any type or override, but the
    // border keeps its colour.
    Button(
        onClick = onClick,
        modifier = modifier.height(height),
        enabled = enabled,
        elevation = ButtonDefaults.elevation(elevation, elevation, elevation),
        shape = RoundedCornerShape(cornerRadiusPercent),
        border = BorderStroke(1.dp, borderColor.takeOrElse { background }),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = background,
            contentColor = content,
            disabledBackgroundColor = colors.iGreyLightest,
            disabledContentColor = colors.iGrey
        )
    ) {
        // Button's content is already a row; this inner Row groups the icon and label and centres
        // them vertically against each other.
        Row(verticalAlignment = Alignment.CenterVertically) {
            if (leadingIcon != null) {
                // The icon has a fixed size of 16 dp. Without iconColor it is tinted with the
                // resolved text colour, so it follows the label, overrides included.
                Icon(leadingIcon, null, Modifier.size(16.dp), tint = iconColor.takeOrElse { content })
                Spacer(Modifier.width(4.dp))
            }
            // copy replaces only the font size of the theme's button style (16 sp) with fontSize
            // (14 sp by default); the family and weight stay.
            Text(text = text, style = LocalTypography.current.button.copy(fontSize = fontSize))
        }
    }
}

/** The button under its former name; it draws a DorbenorButton. */
@Composable
fun ItollButton(
    text: String,
    modifier: Modifier = Modifier,
    height: Dp = 48.dp,
    elevation: Dp = 0.dp,
    fontSize: TextUnit = 14.sp,
    type: DorbenorButtonType = DorbenorButtonType.PRIMARY,
    enabled: Boolean = true,
    leadingIcon: ImageVector? = null,
    cornerRadiusPercent: Int = 25,
    textColor: Color = Color.Unspecified,
    backgroundColor: Color = Color.Unspecified,
    borderColor: Color = Color.Unspecified,
    iconColor: Color = Color.Unspecified,
    onClick: () -> Unit = {}
) = DorbenorButton(
    text, modifier, height, elevation, fontSize, type, enabled, leadingIcon, cornerRadiusPercent,
    textColor, backgroundColor, borderColor, iconColor, onClick
)

/** The label of the three buttons below: the optional icon, then the text. */
@Composable
private fun ButtonLabel(text: String, icon: (@Composable () -> Unit)?, style: TextStyle) {
    // ButtonLabel has no Row of its own, so it relies on being called inside a button's content
    // lambda, whose RowScope lays out the icon, spacer and text in a line. With no icon, neither
    // the icon nor the gap is drawn, so the text is not indented.
    if (icon != null) {
        icon()
        // The gap here is 8 dp, while DorbenorButton uses 4 dp.
        Spacer(Modifier.width(8.dp))
    }
    Text(text = text, style = style)
}

/** A filled button with an optional icon before its label. */
@Composable
fun CustomFillButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    icon: (@Composable () -> Unit)? = null,
    fillColor: Color = LocalColors.current.iBlue,
    textColor: Color = LocalColors.current.iWhite,
    height: Dp = 48.dp,
    style: TextStyle = LocalTypography.current.button
) {
    // Unlike DorbenorButton, the corners are a fixed 12 dp and Material's default elevation
    // applies. When disabled, the theme greys are used whatever fillColor and textColor are.
    Button(
        onClick = onClick,
        modifier = modifier.height(height),
        enabled = enabled,
        shape = RoundedCornerShape(12.dp),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = fillColor,
            contentColor = textColor,
            disabledBackgroundColor = LocalColors.current.iGreyLightest,
            disabledContentColor = LocalColors.current.iGrey
        )
    ) {
        ButtonLabel(text, icon, style)
    }
}

/** An outlined button: the label and border take buttonColor unless textColor is given. */
@Composable
fun CustomOutlinedButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    icon: (@Composable () -> Unit)? = null,
    buttonColor: Color = LocalColors.current.iBlue,
    textColor: Color = buttonColor,
    height: Dp = 48.dp,
    style: TextStyle = LocalTypography.current.button
) {
    // A fixed BorderStroke keeps the border in buttonColor even while disabled. Only contentColor
    // is overridden, so the background and disabled content colour keep outlinedButtonColors'
    // defaults.
    OutlinedButton(
        onClick = onClick,
        modifier = modifier.height(height),
        enabled = enabled,
        shape = RoundedCornerShape(12.dp),
        border = BorderStroke(1.dp, buttonColor),
        colors = ButtonDefaults.outlinedButtonColors(contentColor = textColor)
    ) {
        ButtonLabel(text, icon, style)
    }
}

/** A borderless text button with an optional icon before its label. */
@Composable
fun CustomTextButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    icon: (@Composable () -> Unit)? = null,
    color: Color = LocalColors.current.iBlue,
    style: TextStyle = LocalTypography.current.button
) {
    // This button sets no height, so its size comes from TextButton's minimum size and its
    // content.
    TextButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        colors = ButtonDefaults.textButtonColors(contentColor = color)
    ) {
        ButtonLabel(text, icon, style)
    }
}
