/*
 * Holds shared lambdas for the station detail list: two float callbacks that ignore their value,
 * an item-key selector, two selectors that return null for any input, and a layer setup paired
 * with a fading draw step.
 */
package ir.dorbenor.gasstation.presentation.component

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import ir.dorbenor.gasstation.presentation.model.stationdetail.GasStationDetailUiModel

internal val GASSTATION_DETAIL_CONTENT_LAMBDA_1 = { _: Float -> }
internal val GASSTATION_DETAIL_CONTENT_LAMBDA_2 = { _: Float -> }
/**
 * Uses the detail row's id as the item key.
 */
internal val GASSTATION_DETAIL_CONTENT_LAMBDA_0 = { gasStation: GasStationDetailUiModel -> gasStation.id }
internal val GASSTATION_DETAIL_CONTENT_LAMBDA_3 = { _: Any? -> null }
/**
 * An alpha just under 1 makes the layer render offscreen, which lets the DstIn gradient mask only
 * this content.
 */
internal val GASSTATION_DETAIL_CONTENT_LAMBDA_4: GraphicsLayerScope.() -> Unit = { alpha = 0.99f }

// Fades the drawn content out from top to bottom.
internal val GASSTATION_DETAIL_CONTENT_LAMBDA_5: ContentDrawScope.() -> Unit = {
    val colors = listOf(Color.White, Color.Transparent)
    drawContent()
    drawRect(brush = Brush.verticalGradient(colors), blendMode = BlendMode.DstIn)
}
internal val GASSTATION_DETAIL_CONTENT_LAMBDA_6 = { _: Any? -> null }
