/*
 * Draws a full-width header whose top corners are rounded by radius. A clipped column holds a 16
 * dp padded box and a divider below it. The box holds the title and, when onDismiss is given, a
 * close icon at its end. Colors and text style are read from the current LocalColors and
 * LocalTypography values.
 */
package ir.dorbenor.core.presentation.widget.navbar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import ir.dorbenor.core.presentation.util.noRippleClickable
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalTypography
import ir.dorbenor.mycarapp.R

import kotlin.jvm.internal.Lambda

/** A title row with rounded top corners, a close icon when onDismiss is set, and a divider. */
@Composable
fun TopRoundedHeader(
    modifier: Modifier = Modifier,
    title: String,
    backgroundColor: Color = LocalColors.current.iWhite,
    radius: Dp = 16.dp,
    onDismiss: (() -> Unit)? = null
) {
    run {
        // Only topStart and topEnd get the radius, so the bottom corners stay square; with the
        // default 16.dp both top arcs are 16 dp.
        val shape: Shape = RoundedCornerShape(
            topStart = radius,
            topEnd = radius
        )
        // The caller's modifier is applied first, then the clip, then the background. The
        // background is drawn inside the clipped shape, so RectangleShape still shows rounded top
        // corners.
        Column(
            modifier = modifier.clip(shape).background(
                backgroundColor,
                shape = RectangleShape,
            )
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The 16 dp padding on every side insets both the title and the icon from the header
            // edges.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                contentAlignment = Alignment.TopStart
            ) {

                // With onDismiss null, no icon and no click handler are composed, so this header
                // offers no way to close.
                if (onDismiss != null) {
                    // The icon is aligned to the end and sized 18 dp, and the 2 dp padding inside
                    // that leaves a 14 dp glyph. The click modifier comes after the padding, so
                    // the tappable area is also 14 dp.
                    Icon(
                        painter = painterResource(id = R.drawable.ic_cross),
                        contentDescription = "",
                        modifier = Modifier
                            .align(Alignment.CenterEnd)
                            .size(18.dp)
                            .padding(2.dp)
                            .noRippleClickable { onDismiss() },
                        tint = LocalColors.current.iTextColor
                    )
                }
                // The title is centred on the full box width, not on the space beside the icon, so
                // its position is the same with or without the icon.
                Text(
                    modifier = Modifier
                        .align(Alignment.Center),
                    text = title,
                    style = LocalTypography.current.contentBold,
                    color = LocalColors.current.iTextColor
                )
            }

            // This 1 dp divider spans the full column width under the padded box.
            Divider(
                color = LocalColors.current.iGreySmooth,
                thickness = 1.dp
            )
        }
    }

}
