package ir.dorbenor.core.presentation.widget.bottomSheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.Image
import androidx.compose.material.Divider
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import ir.dorbenor.mycarapp.R
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

import ir.dorbenor.core.presentation.widget.TouchableScale

import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalTypography

import ir.dorbenor.core.presentation.widget.RTLText

/**
 * Covers only the button row; the optional divider adds 0.5dp below it.
 */
val CUSTOM_BOTTOM_SHEET_HEADER_HEIGHT = 64.dp

@Composable
/**
 *
 * @param [title] The title to be displayed in the center of the header.
 * @param [showBottomDivider] Whether to show a divider at the bottom of the header.
 * @param [textAlign] The alignment of the title.
 * @param [titleModifier] The modifier to be applied to the title.
 * @param [onDismissDialog] The action to be performed when the header is dismissed.
 * @param [onBackPressed] The action to be performed when the header is back pressed.
 * @param [modifier] The modifier to be applied to the whole header.
 * @param [isShowClose] Whether the close button shows (it also needs onDismissDialog).
 */
fun CustomBottomSheetHeader(
    title: String? = null,
    showBottomDivider: Boolean = true,
    textAlign: TextAlign = TextAlign.Center,
    titleModifier: Modifier = Modifier,
    onDismissDialog: (() -> Unit)? = null,
    onBackPressed: (() -> Unit)? = null,
    modifier: Modifier = Modifier,
    isShowClose: Boolean = true
) {
    val softwareKeyboardController = LocalSoftwareKeyboardController.current
    // requiredSize ignores incoming constraints, so the icon stays 14dp inside its 40dp container.
    val iconModifier = Modifier.requiredSize(14.dp)
    val iconContainerModifier = Modifier
        .requiredSize(40.dp)

    // Click handlers hide the keyboard before passing the click on
    val onDismiss: () -> Unit = remember(onDismissDialog, softwareKeyboardController) {
        {
            // The controller can be null; the keyboard hide is then skipped and the callback still
            // runs.
            softwareKeyboardController?.hide()
            onDismissDialog?.invoke()
        }
    }
    val onBack: () -> Unit = remember(onBackPressed, softwareKeyboardController) {
        {
            softwareKeyboardController?.hide()
            onBackPressed?.invoke()
        }
    }

    // Forces left-to-right so the close button stays on the left and the back button on the right
    // even in an RTL app; the title text is drawn with RTLText instead.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The clip rounds only the top corners, so the RectangleShape background ends up
            // rounded too. The 64dp height minus 12dp padding on each side leaves 40dp, exactly
            // the icon container size.
            Row(
                modifier = Modifier
                    .height(CUSTOM_BOTTOM_SHEET_HEADER_HEIGHT)
                    .clip(
                        RoundedCornerShape(
                            topStart = 16.dp,
                            topEnd = 16.dp
                        )
                    )
                    .background(LocalColors.current.iWhite, shape = RectangleShape)
                    .padding(
                        all = 12.dp
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                //** CLOSE BUTTON
                TouchableScale(
                    modifier = iconContainerModifier,
                    enabled = isShowClose && onDismissDialog != null,
                    onClick = onDismiss,
                    content = {
                        CustomHeaderIcon(
                            onIconClick = onDismissDialog.takeIf { isShowClose },
                            iconModifier = iconModifier,
                            iconType = 2
                        )
                    },
                )

                //** TITLE
                Box(Modifier.weight(1f), contentAlignment = Alignment.Center) {
                    // A null or empty title leaves the weighted Box empty, so both buttons still
                    // sit at the row edges.
                    if (!title.isNullOrEmpty()) {
                        RTLText(
                            text = title,
                            modifier = titleModifier,
                            color = LocalColors.current.iTextColor,
                            textAlign = textAlign,
                            style = LocalTypography.current.contentSemiBold
                        )
                    }
                }
                //** Back BUTTON
                TouchableScale(
                    modifier = iconContainerModifier,
                    enabled = onBackPressed != null,
                    onClick = onBack,
                    content = {
                        CustomHeaderIcon(
                            onIconClick = onBackPressed,
                            iconModifier = iconModifier,
                            iconType = 3
                        )
                    },
                )
            }
            //** DIVIDER
            if (showBottomDivider) {
                // Drawn outside the 64dp row, so the header is 64.5dp tall when shown.
                Divider(
                    color = LocalColors.current.iDividerColor,
                    thickness = 0.5.dp
                )
            }
        }

    }


}

/** The header's close (iconType 2) or back (iconType 3) icon; nothing while onIconClick is null. */
@Composable
fun CustomHeaderIcon(onIconClick: (() -> Unit)?, iconModifier: Modifier, iconType: Int) {
    if (onIconClick != null) {
        Image(
            painter = painterResource(if (iconType == 2) R.drawable.ic_cross else R.drawable.ic_back),
            contentDescription = null,
            modifier = iconModifier,
            colorFilter = ColorFilter.tint(LocalColors.current.iBlueDark)
        )
    }
}
