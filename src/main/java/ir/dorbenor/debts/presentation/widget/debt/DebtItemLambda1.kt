/*
 * Draws one small element of a debt item, chosen by the integer passed at construction. Ids 0, 1
 * and 3 and every other value draw right-to-left text labels using theme typography and colors.
 * Ids 2 and 4 draw grey-tinted 24dp icons. Because `invoke` is `@Composable`, callers build an
 * instance and call it like a function from inside composition.
 */
package ir.dorbenor.debts.presentation.widget.debt

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalTypography
import ir.dorbenor.mycarapp.R
import ir.dorbenor.core.presentation.widget.RTLText

/**
 * `classId` is fixed when the object is built, so an instance draws the same element on every
 * recomposition.
 */
class DebtItemLambda1(private val classId: Int) {
    @Composable
    operator fun invoke() {
        // Id 0 and the `else` branch share a centered, very small, dark-green style and differ
        // only in their text. Ids 1 and 3 share a small, dark-blue style.
        when (classId) {

            0 -> {

                // Here the color is set by copying the text style, while ids 1 and 3 pass it
                // through the separate `color` argument.
                RTLText(
                    text = "تایید اطلاعات",
                    textAlign = TextAlign.Center,
                    style = LocalTypography.current.contentVerySmall.copy(
                        color = LocalColors.current.iGreenDark
                    ),
                )

            }

            1 -> {

                RTLText(
                    text = "کد VIN خودرو (اختیاری)",
                    color = LocalColors.current.iBlueDark,
                    style = LocalTypography.current.contentSmall
                )

            }

            2 -> {

                // A null `contentDescription` makes accessibility services skip the icon.
                // `requiredSize` keeps it at 24dp even when the parent's constraints differ.
                Image(
                    painter = painterResource(R.drawable.ic_vin_code),
                    contentDescription = null,
                    modifier = Modifier.requiredSize(24.dp),
                    contentScale = ContentScale.Fit,
                    colorFilter = ColorFilter.tint(LocalColors.current.iGrey)
                )

            }

            3 -> {

                RTLText(
                    text = "شماره ملی مالک خودرو",
                    color = LocalColors.current.iBlueDark,
                    style = LocalTypography.current.contentSmall
                )

            }

            4 -> {

                Image(
                    painter = painterResource(R.drawable.ic_national_number),
                    contentDescription = null,
                    modifier = Modifier.requiredSize(24.dp),
                    contentScale = ContentScale.Fit,
                    colorFilter = ColorFilter.tint(LocalColors.current.iGrey)
                )

            }

            else -> {

                // Any id other than 0 to 4, including negative ones, lands here.
                RTLText(
                    text = "تکمیل اطلاعات",
                    textAlign = TextAlign.Center,
                    style = LocalTypography.current.contentVerySmall.copy(
                        color = LocalColors.current.iGreenDark
                    ),
                )

            }
        }
    }
}
