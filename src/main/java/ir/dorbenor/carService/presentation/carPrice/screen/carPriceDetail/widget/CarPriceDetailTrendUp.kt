package ir.dorbenor.carService.presentation.carPrice.screen.carPriceDetail.widget

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ir.dorbenor.mycarapp.R
import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalTypography

/** One side of the price trend: the highest (increase, green ▲) or the lowest (decrease, red ▼) price, in tomans as the chart labels it. */
@Composable
fun RowScope.CarPriceDetailTrendUp(isIncrease: Boolean, price: String) {
    val color = if (isIncrease) LocalColors.current.iGreenDark else LocalColors.current.iRedDark
    Row(Modifier.weight(1f), verticalAlignment = Alignment.CenterVertically) {
        RTLText(text = if (isIncrease) "▲ " else "▼ ", color = color)
        RTLText(text = "$price ${stringResource(R.string.toman)}", color = color, style = LocalTypography.current.contentBold)
    }
}
