/*
 * Shows car market prices. MarketView collects the view model's state and shows a spinner while
 * loading. It then renders one MarketViewItem for each MarketViewItemModel found in the response's
 * results. MarketViewItem lays out the image and model name, and beside them a column with the
 * price (through FormattedPriceText) and, when present, a coloured percentage badge. All three
 * composables are stateless apart from the collected view-model state.
 */
package ir.dorbenor.marketView.presentation.component.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import ir.dorbenor.core.presentation.widget.CustomLoading
import ir.dorbenor.core.presentation.widget.network.NetworkImage
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalTypography
import ir.dorbenor.core.theme.getColor
import ir.dorbenor.marketView.presentation.model.MarketViewItemModel
import ir.dorbenor.marketView.presentation.viewModel.MarketViewViewModel

/** The car market overview: each model with its price and its price change. */
@Composable
fun MarketView(viewModel: MarketViewViewModel = hiltViewModel()) {
    // Each new state emitted by the view model recomposes the list.
    val state by viewModel.state.collectAsState()
    Column(Modifier.fillMaxWidth()) {
        // The spinner is drawn above the rows, not in their place.
        if (state.loading) CustomLoading(Modifier.fillMaxWidth())
        // results is a loosely typed list; entries of any other type are skipped, so only
        // MarketViewItemModel rows appear.
        state.marketViewResponse.results.filterIsInstance<MarketViewItemModel>().forEach { MarketViewItem(it) }
    }
}

/** One model: image and name, then its price and the change badge. */
@Composable
fun MarketViewItem(item: MarketViewItemModel) {
    // Children are centred vertically, so the 40dp image, the name and the two-line price column
    // line up on one axis.
    Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        NetworkImage(url = item.image, modifier = Modifier.size(40.dp))
        // weight(1f) lets the name take all width left over, which pushes the price column to the
        // row's end.
        Text(item.model, Modifier.weight(1f).padding(horizontal = 8.dp), LocalColors.current.iTextColor, style = LocalTypography.current.contentSmallMedium)
        Column(horizontalAlignment = Alignment.End) {
            FormattedPriceText(item.priceFormatted, item.priceCurrency)
            // With no percentageDetails no badge is drawn. When present, both the badge colour and
            // the text colour come from the change details through getColor.
            item.percentageDetails?.let { change ->
                Text(
                    change.priceChangePercentage,
                    Modifier.background(change.backgroundColor.getColor(), RoundedCornerShape(8.dp)).padding(horizontal = 6.dp),
                    change.textColor.getColor(),
                    style = LocalTypography.current.contentVerySmall
                )
            }
        }
    }
}

/** A price followed by its currency. */
@Composable
fun FormattedPriceText(formattedPrice: String, currency: String, modifier: Modifier = Modifier) {
    // Joins the price and the currency with one space, so "1,250" and "X" render as "1,250 X". No
    // formatting is done here, so the price must arrive already formatted.
    Text("$formattedPrice $currency", modifier, LocalColors.current.iTextColor, style = LocalTypography.current.contentSmallBold)
}
