/*
 * Renders a price chart block for a lazy list item: a centered title built from two string
 * resources around the literal 6, then the chart for the given data, both on the theme's white
 * background.
 */
package ir.dorbenor.carService.presentation.carPrice.screen.carPriceDetail.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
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

/**
 * The LazyItemScope receiver means this can only be called inside a lazy list item block; the two
 * Boxes are emitted one after the other into that item.
 */
@Composable
fun LazyItemScope.CarPriceChartItem(
    chartData: List<ChartModel>,
) {
    val colors = LocalColors.current
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(colors.iWhite)
            .padding(top = 24.dp),
        contentAlignment = Alignment.Center
    ) {
        // The title is made by concatenation, so each translation supplies the text before and
        // after the fixed count, with spaces added around it here.
        RTLText(
            text = stringResource(R.string.chart_title_p1) + " 6 " + stringResource(
                R.string.chart_title_p2
            ),
            lineHeight = 24.sp,
            style = LocalTypography.current.contentSmallBold,
        )
    }
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(colors.iWhite),
        contentAlignment = Alignment.Center
    ) {
        // chartData is passed through untouched, with no filtering or sorting, so CarPriceChart
        // receives the list exactly as the caller built it.
        CarPriceChart(
            items = chartData
        )
    }
}
