/*
 * Draws the placeholder card that invites the user to add a new car. A fixed-size box with a
 * dashed outline holds a centered column with an empty small license plate, a default car picture
 * and an add button. The card's shape, border color and fill color come from the constructor,
 * while its width, height and the button colors are read from the theme's composition locals at
 * draw time. The tap callback is wired only to the button.
 */
package ir.dorbenor.home.presentation.screen.widget.carbox.item.addNew

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ir.dorbenor.core.presentation.widget.button.DorbenorButton
import ir.dorbenor.core.presentation.widget.LicenseComponent

import ir.dorbenor.core.presentation.model.LicenseSize
import ir.dorbenor.core.presentation.model.LicenseState
import ir.dorbenor.core.presentation.model.LicenseStyle
import ir.dorbenor.core.presentation.util.dashedBorder
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalDimensions
import ir.dorbenor.mycarapp.R

/**
 * Keeps no state of its own: each invoke draws from these four fields and from the current
 * LocalDimensions and LocalColors.
 */
internal class CarBoxItemAddNewLicenseKtLambda(
    private val cardShape: RoundedCornerShape,
    private val borderColor: Color,
    private val backgroundColor: Color,
    private val onOpenAddNewLicensePress: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        // Only the top and bottom get this padding, because horizontal placement comes from
        // centering the column's children.
        val paddingVertical = 16.dp

        // Modifier order matters here. clip comes before the dashed border and the background, so
        // both are clipped to cardShape even though the fill uses RectangleShape. dashedBorder
        // also gets its own fixed 16 dp cornersRadius, which is set independently of cardShape.
        Box(
            modifier = Modifier
                .width(LocalDimensions.current.homeItemsWidth)
                .height(LocalDimensions.current.carBoxItemHeight)
                .clip(cardShape)
                .dashedBorder(
                    shape = cardShape,
                    borderColor = SolidColor(borderColor),
                    strokeWidth = 2.dp,
                    cornersRadius = 16.dp,
                    gapWidth = 16.dp
                )
                .background(color = backgroundColor, shape = RectangleShape),
            contentAlignment = Alignment.TopStart
        ) {
            // Fills the card's width so that CenterHorizontally centers the children across the
            // whole card. With Arrangement.Top they stack from 16 dp below the top edge, and any
            // spare height stays at the bottom.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = paddingVertical),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Top
            ) {
                // No plate value is passed (null), and the state is Empty, so a blank small plate
                // is shown where a car's plate would go.
                LicenseComponent(
                    null,
                    size = LicenseSize.Small,
                    style = LicenseStyle.Simple,
                    state = LicenseState.Empty
                )
                // requiredHeight and requiredWidth force a 110 by 65 dp image even when the
                // column's constraints are tighter. scaleX of -1 mirrors the drawable
                // horizontally. With a null contentDescription, accessibility services treat the
                // image as decorative.
                Image(
                    painter = painterResource(R.drawable.ic_car_default),
                    contentDescription = null,
                    modifier = Modifier
                        .requiredHeight(65.dp)
                        .requiredWidth(110.dp)
                        .scale(scaleX = -1f, scaleY = 1f)
                )
                // The card's Box has no click modifier, so onOpenAddNewLicensePress is reached
                // only through this button. Its text and plus icon share iBlue from LocalColors,
                // and it has a fixed 32 dp height with 12 sp text.
                DorbenorButton(
                    text = stringResource(R.string.add_new_car),
                    modifier = Modifier,
                    height = 32.dp,
                    textColor = LocalColors.current.iBlue,
                    iconColor = LocalColors.current.iBlue,
                    fontSize = 12.sp,
                    leadingIcon = ImageVector.vectorResource(R.drawable.ic_plus_400),
                    onClick = onOpenAddNewLicensePress
                )
            }
        }
    }
}
