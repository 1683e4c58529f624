package ir.dorbenor.core.presentation.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

/**
 * Modifier factory that applies the dashed border through [drawWithCache].
 *
 * The cache builder [DashedBorderCacheDraw] is remembered for the current shape, width,
 * dash lengths and brush.
 */
internal class DashedBorderModifierFactory(
    private val shape: Shape,
    private val width: Dp,
    private val on: Dp,
    private val off: Dp,
    private val brush: Brush
) {
    @Composable
    operator fun invoke(modifier: Modifier): Modifier {
        // A change to any key builds a new cache builder, so drawWithCache recomputes the border.
        // Equal keys keep the existing cache.
        val onBuildDrawCache = remember(shape, width, on, off, brush) {
            DashedBorderCacheDraw(
                shape = shape,
                width = width,
                on = on,
                off = off,
                brush = brush,
            )
        }
        // The border is appended after the incoming modifier chain.
        return modifier.then(Modifier.drawWithCache(
            onBuildDrawCache = onBuildDrawCache
        ))
    }
}
