package ir.dorbenor.carService.presentation.carPrice.screen.carPriceDetail.widget

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import ir.dorbenor.carService.domain.entities.carPrice.ChartModel
import ir.dorbenor.core.presentation.widget.graph.LineGraph
import ir.dorbenor.core.presentation.widget.graph.model.LineGraphItem
import ir.dorbenor.core.presentation.widget.graph.model.LineGraphModel
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList

/** The price trend as one line: each point's date under it, its price in tomans on the y axis and, tapped, its formatted price. */
@Composable
fun CarPriceChart(items: List<ChartModel>) {
    val color = Color(0xFF003AAF)
    Box(Modifier.testTag("CarPriceChart")) {
        LineGraph(persistentListOf(LineGraphModel(
            items.map { LineGraphItem(Offset.Zero, it.date, it.price / 10, it.priceFormatted, color) }.toImmutableList(), color)))
    }
}
