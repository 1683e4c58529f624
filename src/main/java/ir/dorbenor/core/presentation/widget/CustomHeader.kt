/*
 * Draws a header bar with an optional cross icon on the left, an optional centred title and an
 * optional back icon on the right, followed by a thin divider. Each icon's click handler runs the
 * caller's callback and then hides the software keyboard. An icon is drawn only when its callback
 * is non-null, but its 40dp slot is always placed, which keeps the title between two equal-width
 * slots. Layout direction is forced to left-to-right, so the icons keep their sides in
 * right-to-left locales.
 */
package ir.dorbenor.core.presentation.widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalTypography
import ir.dorbenor.mycarapp.R

/**
 * Height of the icon row only; status bar padding and the 1dp divider add to it. Inside it, 12dp
 * padding on each side leaves 64 - 2 * 12 = 40dp, matching the icon container size.
 */
val CUSTOM_HEADER_HEIGHT = 64.dp

@Composable
fun CustomHeader(
    modifier: Modifier = Modifier,
    title: String? = null,
    backgroundColor: Color = LocalColors.current.iWhite,
    needsStatusPadding: Boolean = true,
    onBackPressed: (() -> Unit)? = null,
    onDismissPressed: (() -> Unit)? = null
) {
    // Holds the software keyboard controller, not a focus manager, and may be null, hence the safe
    // calls below.
    val focusManager = LocalSoftwareKeyboardController.current
    val iconContainerStyle = Modifier.requiredSize(40.dp)
    val iconStyle = Modifier.requiredSize(14.dp)
    // Keyed on the callback and the controller, so the lambda is rebuilt only when either changes.
    // The callback runs before the keyboard is hidden; with a null callback only the hide step
    // would run.
    val onCloseClick: () -> Unit = remember(onDismissPressed, focusManager) {
        {
            onDismissPressed?.invoke()
            focusManager?.hide()
        }
    }
    val onBackClick: () -> Unit = remember(onBackPressed, focusManager) {
        {
            onBackPressed?.invoke()
            focusManager?.hide()
        }
    }
    // Forces left-to-right layout inside the header so the cross stays left and back stays right.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
        // Status bar padding is appended to the caller's modifier only when requested, so the
        // caller's modifiers apply first.
        Column(
            modifier = (if (needsStatusPadding) modifier.statusBarsPadding() else modifier),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top
        ) {
            // The background is applied before the padding, so the colour fills the whole 64dp
            // including the padded edges.
            Row(
                modifier = Modifier
                    .height(CUSTOM_HEADER_HEIGHT)
                    .background(backgroundColor, RectangleShape)
                    .padding(12.dp),
                verticalAlignment = Alignment.CenterVertically,

                horizontalArrangement = Arrangement.Start
            ) {
                // Cross icon
                TouchableScale(
                    onClick = onCloseClick,
                    modifier = iconContainerStyle,
                    enabled = onDismissPressed != null,
                ) {
                    // Without a dismiss callback the slot stays empty and disabled but keeps its
                    // size.
                    if (onDismissPressed != null) {
                        Image(
                            painter = painterResource(id = R.drawable.ic_cross),
                            contentDescription = "cross icon",
                            modifier = iconStyle
                        )
                    }
                }

                // Title
                Box(
                    modifier = Modifier.weight(1f),
                    contentAlignment = Alignment.Center
                ) {
                    // A null or empty title shows nothing, yet the weighted Box still takes the
                    // width between the icons.
                    if (!title.isNullOrEmpty()) {
                        RTLText(
                            text = title,
                            style = LocalTypography.current.contentSemiBold,
                            color = LocalColors.current.iTextColor,
                            textAlign = TextAlign.Center
                        )
                    }
                }

                // Back icon
                TouchableScale(
                    modifier = iconContainerStyle,
                    enabled = onBackPressed != null,
                    onClick = onBackClick
                ) {
                    // Same rule as the cross icon: drawn only when a back callback exists; the
                    // tint applies only to this icon.
                    if (onBackPressed != null) {
                        Image(
                            painter = painterResource(id = R.drawable.ic_back),
                            contentDescription = "back icon",
                            modifier = iconStyle,
                            colorFilter = ColorFilter.tint(LocalColors.current.iGrey)
                        )
                    }
                }
            }
            // Drawn below the row and outside its background, so it keeps its own colour whatever
            // backgroundColor is.
            Divider(
                color = LocalColors.current.iGreySmooth,
                thickness = 1.dp
            )
        }
    }
}
