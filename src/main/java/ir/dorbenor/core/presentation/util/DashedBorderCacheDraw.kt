/*
 * Builds the cached drawing state for a dashed border and hands it to a per-frame drawer. When
 * Compose rebuilds the draw cache, invoke computes the shape outline and a dashed stroke. For
 * non-rectangular shapes it also computes an inset outline, a clip path and an inset path, storing
 * them all in Ref holders. Those holders go to DashedBorderContentDraw, which reads them each
 * frame after drawing the content.
 */
package ir.dorbenor.core.presentation.util

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.isSimple
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.jvm.internal.Ref

internal class DashedBorderCacheDraw(
    private val shape: Shape,
    private val width: Dp,
    private val on: Dp,
    private val off: Dp,
    private val brush: Brush
) : (CacheDrawScope) -> DrawResult {
    override operator fun invoke(cacheScope: CacheDrawScope): DrawResult {
        val outline = shape.createOutline(cacheScope.size, cacheScope.layoutDirection, cacheScope)
        // A zero width falls back to a one-pixel stroke; otherwise the Dp width is converted with
        // the scope's density.
        val strokeWidth =
            if (width == 0.dp) 1f else with(cacheScope) { width.toPx() }

        // These holders stay null, with inset 0, when the guard below fails, so the content drawer
        // sees no stroke and draws only the content.
        var insetOutline = Ref.ObjectRef<Outline?>()
        var stroke = Ref.ObjectRef<Stroke?>()
        var pathClip = Ref.ObjectRef<Path?>()
        var inset = Ref.FloatRef()
        var insetPath = Ref.ObjectRef<Path?>()

        if (strokeWidth > 0f && cacheScope.size.minDimension > 0f) {

            // Rectangles need only the stroke; with insetOutline and pathClip left null, the
            // content drawer takes its plain rectangle branch.
            if (outline is Outline.Rectangle) {
                // Dash intervals are converted to pixels: 4.dp on at density 2.5 gives 10px.
                stroke.element = Stroke(
                    width = strokeWidth,
                    pathEffect = PathEffect.dashPathEffect(
                        intervals = floatArrayOf(
                            on.value * cacheScope.density,
                            off.value * cacheScope.density
                        )
                    )
                )
            } else {
                // Wider stroke drawn on an outline inset into the shape and clipped to it.
                val effectiveStrokeWidth = strokeWidth * 1.2f
                // Example: strokeWidth 4px gives effective 4.8px and inset 4 - 2.4 = 1.6px, so the
                // inset outline below is 3.2px narrower and shorter.
                inset.element = strokeWidth - (effectiveStrokeWidth / 2.0f)
                insetOutline.element = shape.createOutline(
                    Size(
                        cacheScope.size.width - 2 * inset.element,
                        cacheScope.size.height - 2 * inset.element
                    ),
                    cacheScope.layoutDirection,
                    cacheScope
                )
                stroke.element = Stroke(
                    width = effectiveStrokeWidth,
                    pathEffect = PathEffect.dashPathEffect(
                        intervals = floatArrayOf(
                            on.value * cacheScope.density,
                            off.value * cacheScope.density
                        )
                    )
                )

                // Only rounded outlines get a clip path; for other outline kinds it stays null and
                // the content drawer falls back to the rectangle branch.
                pathClip.element =
                    when (outline) {
                        is Outline.Rounded ->
                            Path().apply { addRoundRect(outline.roundRect) }

                        else ->
                            null
                    }
                insetPath.element =
                    when {
                        // Simple rounded rects are drawn straight from the inset outline, so a
                        // path is built only for non-simple ones.
                        insetOutline.element is Outline.Rounded &&
                                !((insetOutline.element as Outline.Rounded).roundRect.isSimple) ->
                            Path().apply {
                                addRoundRect((insetOutline.element as Outline.Rounded).roundRect)
                                // The inset outline is created at the origin, so the path is
                                // shifted by the inset to center it within the original bounds.
                                translate(Offset(inset.element, inset.element))
                            }
                        else -> null
                    }
            }
        }
        return cacheScope.onDrawWithContent(
            DashedBorderContentDraw(
                stroke = stroke,
                insetOutline = insetOutline,
                pathClip = pathClip,
                insetPath = insetPath,
                brush = brush,
                inset = inset,
                on = on,
                off = off,
                outline = outline
            )
        )
    }
}
