/*
 * Draws a clickable home card: a white, bordered, rounded box of fixed 100dp height that shows the
 * caller's content with a small arrow icon in its top-end corner. A CarAssistTitle with an icon
 * chosen from variant is drawn over the card's top-left. The outer Box stacks the title after the
 * card, so the title draws on top. The card's 12dp top padding makes the title start 12dp above
 * the card's top edge.
 */
package ir.dorbenor.assist.presentation.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalDimensions
import ir.dorbenor.mycarapp.R

@Composable
fun FuelTrackerContent(
    variant: Int,
    title: String,
    onClick: () -> Unit,
    content: @Composable () -> Unit
) {
    // Title icon per variant: fuel tracker, car price, or car service
    val iconRes = when (variant) {
        // Only 0 and 1 have their own icons; every other value, such as 2 or -1, falls to
        // ic_service.
        0 -> R.drawable.ic_gas_station
        1 -> R.drawable.ic_car_price
        else -> R.drawable.ic_service
    }

    // Dimensions and colors come from composition locals, so they follow whichever theme provider
    // wraps this call.
    val dimensions = LocalDimensions.current
    val colors = LocalColors.current

    // Rounded corner shape with primaryBorderRadius
    val shape = RoundedCornerShape(dimensions.primaryBorderRadius)

    Box(
        modifier = Modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // Padding comes first, so the 12dp gap is outside the border and outside the click area.
        // Clip comes before background and clickable, so the fill and the click ripple stay inside
        // the rounded shape.
        Box(
            modifier = Modifier
                .padding(top = 12.dp)
                .width(dimensions.homeItemsWidth)
                .height(100.dp)
                .clip(shape)
                .border(1.dp, colors.iGreySmooth, shape)
                .background(Color.White)
                .clickable { onClick() },
            contentAlignment = Alignment.Center
        ) {
            // Content (user-provided children block)
            content()

            // arrow_left Icon
            Icon(
                painter = painterResource(R.drawable.ic_arrow_left),
                contentDescription = "",
                modifier = Modifier
                    .size(28.dp)
                    .align(Alignment.TopEnd)
                    .padding(4.dp),
                tint = colors.iGrey47
            )
        }

        // Title drawn over the top-left of the card
        CarAssistTitle(
            title = title,
            iconRes = iconRes
        )
    }
}
