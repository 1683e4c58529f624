/*
 * A fixed-height bottom sheet header with a close button at the left and a title filling the
 * remaining width. The layout is forced left-to-right, so the button keeps its position whatever
 * the surrounding direction. Pressing close runs the caller's callback and then hides the soft
 * keyboard.
 */
package ir.dorbenor.core.presentation.widget.bottom_sheet

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.core.presentation.widget.TouchableScale
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalTypography
import ir.dorbenor.mycarapp.R

/**
 * Header height, applied as dp to the Card below and exposed as a plain Float.
 */
public val CUSTOM_BOTTOM_SHEET_HEADER_HEIGHT: Float = 58f

/**
 * The opt-in is required because the software keyboard controller API is marked experimental.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
public fun CustomBottomSheetHeader(
    title: String,
    onClosePressed: () -> Unit
) {
    // This is null when no controller is available, which is why the close lambda uses a safe
    // call.
    val keyboardController = LocalSoftwareKeyboardController.current
    // Forcing Ltr puts the close button at the physical left and maps start=8dp and end=20dp to
    // left and right.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .height(CUSTOM_BOTTOM_SHEET_HEADER_HEIGHT.dp),
            shape = RectangleShape,
            backgroundColor = LocalColors.current.iWhite,
            elevation = 0.8.dp,
        ) {
            // IntrinsicSize.Max sizes the row to its tallest child, the 40dp touch target, and
            // both children are centered within that height.
            Row(
                modifier = Modifier
                    .height(IntrinsicSize.Max)
                    .padding(start = 8.dp, end = 20.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Keying on both the callback and the controller reuses the same lambda across
                // recompositions and rebuilds it only when either one changes.
                val tmpOnClosePressed = remember<() -> Unit>(onClosePressed, keyboardController) {
                    {
                        onClosePressed()
                        // The keyboard hides only after the callback returns, so it stays shown if
                        // onClosePressed throws.
                        keyboardController?.hide()
                    }
                }
                TouchableScale(
                    onClick = tmpOnClosePressed,
                    modifier = Modifier.requiredSize(40.dp)
                ) {
                    // The 12dp icon sits inside the 40dp touch area, and the SrcIn tint recolors
                    // it to iBlueDark while keeping its alpha shape.
                    Image(
                        painter = painterResource(R.drawable.ic_cross),
                        contentDescription = "cross icon",
                        modifier = Modifier.requiredSize(12.dp),
                        colorFilter = ColorFilter.tint(
                            LocalColors.current.iBlueDark,
                            BlendMode.SrcIn
                        )
                    )
                }
                // weight(1f) gives the title all the width left after the button and the padding.
                RTLText(
                    text = title,
                    modifier = Modifier.weight(1f),
                    color = LocalColors.current.iGreyDarkest,
                    style = LocalTypography.current.contentSemiBold
                )
            }
        }
    }
}
