/*
 * Holds two composable lazy-list item lambdas as static fields, so each is built once and the same
 * instance is reused. One shows MarketView; the other shows a full-width white spacer.
 */
package ir.dorbenor.carService.presentation.carPrice.screen.carPriceDetail.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

import ir.dorbenor.marketView.presentation.component.widget.MarketView

internal object ComposableSingletonsCarPriceDetailSuccessKt {
    @JvmField
    val lambda_1: @Composable LazyItemScope.() -> Unit = {
        MarketView()
    }

    /**
     * Leaves 24dp of white space across the item's full width. RectangleShape makes the background
     * a plain filled rectangle.
     */
    @JvmField
    val lambda_2: @Composable LazyItemScope.() -> Unit = {
        Spacer(
            Modifier.fillMaxWidth().height(24.dp).background(Color.White, RectangleShape)
        )
    }
}
