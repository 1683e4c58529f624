/*
 * Shows the highest and lowest prices found in the given chart data under a title built around the
 * literal 6. It scans the list once for the maximum price and once for the minimum, then looks up
 * the first entry holding each value. Their formatted prices are shown side by side, maximum
 * first.
 */
package ir.dorbenor.carService.presentation.carPrice.screen.carPriceDetail.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ir.dorbenor.carService.domain.entities.carPrice.ChartModel
import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalTypography
import ir.dorbenor.mycarapp.R

@Composable
fun LazyItemScope.CarPriceTrendItem(chartData: List<ChartModel>) {
    val colors = LocalColors.current
    // On an empty list both of these are null, no entry matches, and first throws
    // NoSuchElementException, so callers must pass at least one entry.
    val max = chartData.maxOfOrNull { it.price }
    val min = chartData.minOfOrNull { it.price }

    // On ties the earliest entry wins; for prices [5, 9, 9] the second entry is the max and the
    // first is the min.
    val maxModel = chartData.first {
        it.price == max
    }
    val minModel = chartData.first {
        it.price == min
    }
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(colors.iWhite)
            .padding(top = 24.dp),
        contentAlignment = Alignment.Center
    ) {
        RTLText(
            text = stringResource(R.string.trend_title_p1) + " 6 " + stringResource(
                R.string.trend_title_p2
            ),
            lineHeight = 24.sp,
            style = LocalTypography.current.contentSmallBold,
        )
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(colors.iWhite)
            .padding(horizontal = 20.dp, vertical = 16.dp)
    ) {

        // The max entry goes with isIncrease = true and the min with false, separated by a 12dp
        // spacer.
        CarPriceDetailTrendUp(isIncrease = true, price = maxModel.priceFormatted)
        Spacer(modifier = Modifier.requiredSize(12.dp))

        CarPriceDetailTrendUp(isIncrease = false, price = minModel.priceFormatted)
    }

}
