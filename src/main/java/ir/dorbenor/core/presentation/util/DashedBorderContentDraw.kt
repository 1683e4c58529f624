package ir.dorbenor.core.presentation.util

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.isSimple
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.graphics.drawscope.withTransform
import androidx.compose.ui.unit.Dp
import kotlin.jvm.internal.Ref

/**
 * Draw operation for the dashed border, executed on every frame.
 *
 * Renders the border using the values prepared by [DashedBorderCacheDraw].
 *
 * @param insetPath An optional pre-calculated inset path for rounded shapes that are not simple.
 * @param outline The outline of the parent Composable's shape.
 * @param on The length of the dash.
 * @param off The length of the gap.
 */
internal class DashedBorderContentDraw(
    private val stroke: Ref.ObjectRef<Stroke?>,
    private val insetOutline: Ref.ObjectRef<Outline?>,
    private val pathClip: Ref.ObjectRef<Path?>,
    private val brush: Brush,
    private val inset: Ref.FloatRef,
    private val insetPath: Ref.ObjectRef<Path?>,
    private val outline: Outline,
    private val on: Dp,
    private val off: Dp
) : (ContentDrawScope) -> Unit {
    override operator fun invoke(scope: ContentDrawScope) {
        // Content is drawn first so the border paints on top of it.
        scope.drawContent()

        // A null stroke means the cache step skipped the border (zero size or negative width), so
        // only the content is drawn.
        if (stroke.element != null) {
            val currentInsetOutline = insetOutline.element
            // A null path clip covers rectangles and any outline that is neither a rectangle nor
            // rounded, so both get the plain rectangle border below.
            if (currentInsetOutline != null && pathClip.element != null) {
                // Path-based drawing for shapes other than a plain rectangle.
                val isRoundRectStrategy = currentInsetOutline is Outline.Rounded && currentInsetOutline.roundRect.isSimple
                val currentPath = pathClip.element!!

                // Set only for rounded outlines whose corners differ, and already shifted by the
                // inset, so it is not translated again here.
                val currentInsetPath = insetPath.element
                // Clipping to the outer shape trims the part of the widened stroke that lies
                // outside the shape.
                scope.withTransform({
                    // Use the currentPath for clipping the border's inner boundary.
                    clipPath(currentPath)
                    // Translate only if we are in the simple roundRect strategy.
                    if (isRoundRectStrategy) translate(inset.element, inset.element)
                }) {
                    // The simple inset outline sits at the origin, so the translate above moves it
                    // inward by the inset.
                    if (isRoundRectStrategy) {
                        // The strategy flag already requires a rounded outline here.
                        val drawRectState = (insetOutline.element as Outline.Rounded).roundRect
                        // A simple round rect has four equal circular corners, so the top-left
                        // radius stands for all of them.
                        drawRoundRect(
                            brush = brush,
                            topLeft = Offset(
                                drawRectState.left,
                                drawRectState.top
                            ),
                            size = Size(
                                drawRectState.width,
                                drawRectState.height
                            ),
                            cornerRadius = drawRectState.topLeftCornerRadius,
                            style = stroke.element!!
                        )
                    } else if (currentInsetPath != null) {
                        drawPath(path = currentInsetPath, brush = brush, style = stroke.element!!)
                    }
                }

                // Dashed hairline along the shape's own outline, clipped to the drawing bounds.
                scope.clipRect(
                    left = 0f,
                    top = 0f,
                    right = scope.size.width,
                    bottom = scope.size.height,
                ) {
                    // A Stroke with no width is a hairline, drawn dashed along the shape's own
                    // edge.
                    if (isRoundRectStrategy) {
                        // This cast assumes the full-size outline is rounded whenever the inset
                        // outline is.
                        val rect = (outline as Outline.Rounded).roundRect
                        drawRoundRect(
                            brush = brush,
                            topLeft = Offset(rect.left, rect.top),
                            size = Size(rect.width, rect.height),
                            cornerRadius = rect.topLeftCornerRadius,
                            style = Stroke(
                                pathEffect = PathEffect.dashPathEffect(
                                    intervals = floatArrayOf(
                                        on.toPx(),
                                        off.toPx()
                                    )
                                )
                            )
                        )
                    } else {
                        // The path clip is the outer rounded outline.
                        drawPath(
                            path = pathClip.element!!,
                            brush = brush,
                            style = Stroke(
                                pathEffect = PathEffect.dashPathEffect(
                                    intervals = floatArrayOf(
                                        on.toPx(),
                                        off.toPx()
                                    )
                                )
                            ),
                        )
                    }
                }
            } else {
                // Simple rectangle drawing as a fallback, inset by half the stroke width.
                val strokeWidth = stroke.element!!.width
                // A stroke is centred on its edge. For a 4px stroke in a 100x50 box, the rect is
                // at (2,2) with size 96x46, so the stroke fills 0..100 exactly.
                val halfStroke = strokeWidth / 2
                scope.drawRect(
                    brush = brush,
                    topLeft = Offset(halfStroke, halfStroke),
                    size = Size(
                        scope.size.width - strokeWidth,
                        scope.size.height - strokeWidth
                    ),
                    style = stroke.element!!
                )
            }
        }
    }
}
