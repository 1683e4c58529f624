/*
 * Picks one of several fixed layouts for the search box's inner content from an integer variant
 * id, and places the caller's hint text in it. Each branch uses searchHintText in one of three
 * ways: as visible text, as the license component's argument, or as an image's content
 * description. Colors and text styles are read from LocalColors and LocalTypography during
 * composition.
 */
package ir.dorbenor.core.presentation.widget.box

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.core.presentation.widget.LicenseComponent
import ir.dorbenor.core.presentation.model.LicenseSize
import ir.dorbenor.core.presentation.model.LicenseStyle
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalTypography
import ir.dorbenor.mycarapp.R

// Content variants of the search box, selected by classId; the last branch is the fallback.
@Composable
internal fun Content(classId: Int, searchHintText: String) {
    // Any id outside 0 to 6, negatives included, reaches the else branch; for example, classId 7
    // renders the small minimal license.
    when (classId) {
        0 -> RTLText(
            text = searchHintText,
            color = LocalColors.current.iGrey6B,
            style = LocalTypography.current.contentVerySmall
        )

        // The Row's own Center alignment overrides the Box's TopStart, so the content sits centred
        // across the full width.
        1 -> Box(
            modifier = Modifier
                .fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            Row(
                modifier = Modifier.align(Alignment.Center),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // Variant 1 shows a fixed label instead of the hint, so the hint reaches
                // accessibility only through the icon's content description.
                RTLText(
                    text = "تلاش مجدد",
                    lineHeight = 24.sp,
                    style = LocalTypography.current.contentSmallBold.copy(
                        color = LocalColors.current.iGreenDark
                    )
                )
                // requiredSize keeps the 6dp gap even if the parent's constraints would shrink it.
                Spacer(Modifier.requiredSize(6.dp))
                Image(
                    painter = painterResource(R.drawable.ic_refresh_green),
                    contentDescription = searchHintText
                )
            }

        }

        // This differs from the fallback only by the 8dp padding and by using the component's
        // default style.
        2 ->
            LicenseComponent(
                searchHintText,
                modifier = Modifier.padding(8.dp),
                size = LicenseSize.Small
            )

        3 ->
            RTLText(
                text = searchHintText,
                style = LocalTypography.current.caption
            )

        // Line height 22.4sp is 1.6 times the 14sp font size, and weight 700 is bold.
        4 -> RTLText(
            text = searchHintText,
            style = LocalTypography.current.contentSemiBold.copy(
                fontSize = 14.sp,
                lineHeight = 22.4.sp,
                fontWeight = FontWeight(700)
            ),
            color = LocalColors.current.iTextColor
        )

        // SrcIn tinting keeps the drawable's shape but paints it entirely in iTextColor.
        5 ->
            Image(
                painter = painterResource(R.drawable.ic_cross),
                contentDescription = searchHintText,
                modifier = Modifier.requiredSize(18.dp),
                colorFilter = ColorFilter.tint(LocalColors.current.iTextColor, BlendMode.SrcIn)
            )

        6 -> Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The empty description leaves the icon decorative, since the text beside it carries
            // the meaning.
            Icon(
                painterResource(R.drawable.ic_chat),
                "",
                modifier = Modifier.size(16.dp),
                tint = LocalColors.current.iGrey6B
            )
            Spacer(Modifier.width(8.dp))
            // fillMaxWidth here takes the width left after the 16dp icon and 8dp spacer, and
            // longer hints are cut with an ellipsis after two lines.
            RTLText(
                text = searchHintText,
                modifier = Modifier.fillMaxWidth(),
                color = LocalColors.current.iGrey6B,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = LocalTypography.current.contentVerySmall
            )
        }

        else ->
            LicenseComponent(
                searchHintText,
                modifier = Modifier,
                size = LicenseSize.Small,
                style = LicenseStyle.Minimal
            )
    }

}
