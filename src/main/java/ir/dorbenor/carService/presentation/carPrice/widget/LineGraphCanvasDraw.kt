/*
 * Draws a price line chart into a DrawScope, and an instance can be passed wherever a draw lambda
 * is expected. It draws gray x labels along the bottom edge, seven y labels on the left and a
 * ringed dot per value, plus a solid dot and price tip for the tapped point. Point positions are
 * rebuilt into the shared offsetList on every draw, and the tap handler reads that list, so taps
 * match the last drawn frame, while clickedPoint flows back from taps into here.
 */
package ir.dorbenor.carService.presentation.carPrice.widget

import android.graphics.Paint
import android.graphics.Typeface
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.PointMode
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal class LineGraphCanvasDraw(
    private val xAxisData: List<String>,
    private val yAxisPadding: Dp,
    private val customTypeface: Typeface,
    private val textMeasurer: TextMeasurer,
    private val yAxisData: List<Number>,
    private val offsetList: MutableList<Offset>,
    private val clickedPoint: MutableState<Offset?>,
    private val priceList: List<String>,
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        val canvasHeight = drawScope.size.height
        val canvasWidth = drawScope.size.width
        val xAxisStepNumber = xAxisData.size
        val xAxisLabelWidth = xAxisData.getXAxisLabelWidth(textMeasurer)
        val spaceBetweenLabels = drawScope.run { 4.dp.toPx() }
        // Label centers start at the y-axis padding and advance by one label width plus 4dp, the
        // same x steps the data points use below.
        var startingX =
            drawScope.run { yAxisPadding.toPx() }
        // Draw the x axis labels
        xAxisData.forEach { label ->
            drawScope.drawIntoCanvas {
                it.nativeCanvas.drawText(
                    label,
                    startingX,
                    drawScope.size.height,
                    Paint().apply {
                        color = android.graphics.Color.GRAY
                        textAlign = Paint.Align.CENTER
                        textSize = drawScope.run { 8.sp.toPx() }
                        typeface = customTypeface
                    },
                )
            }
            startingX += xAxisLabelWidth + spaceBetweenLabels // Update the startingX as per the space occupied by each label
        }

        // Draw the y axis labels
        var startingY = drawScope.run { yAxisPadding.toPx() } // ذخیره ارتفاع شروع
        val yAxisMaxValue = yAxisData.getAbsoluteMax().toFloat()
        val yAxisMinValue = yAxisData.getAbsoluteMin().toFloat()
        // Seven labels (indices 0..6) split the min–max span into six equal steps; e.g. min 100
        // and max 700 give 100, 200 … 700, each truncated by toInt.
        val yAxisRange = (yAxisMaxValue - yAxisMinValue) / 6
        val yAxisLabelSpace = (canvasHeight - startingY * 2) / 6
        val interPolatedYValue = (0..6).map { index ->
            (yAxisMinValue + yAxisRange * index).toInt().toString()
        }
        interPolatedYValue.forEachIndexed { index, label ->
            drawScope.drawIntoCanvas {
                it.nativeCanvas.drawText(
                    label,
                    0f,
                    canvasHeight - startingY - (index * yAxisLabelSpace) + drawScope.run { 8.dp.toPx() },
                    Paint().apply {
                        color = android.graphics.Color.GRAY
                        textAlign = Paint.Align.LEFT
                        textSize = drawScope.run { 12.sp.toPx() }
                        typeface = customTypeface
                    },
                )
            }
        }
        // Cleared before refilling because the tap handler shares this list and must see only this
        // frame's points.
        offsetList.clear()
        startingX = drawScope.run { yAxisPadding.toPx() }
        val spacing = drawScope.run { 4.dp.toPx() }
        val xAxisWidth = xAxisData.getXAxisLabelWidth(textMeasurer)

        // yAxisData is read by x position, so it needs at least as many entries as xAxisData.
        repeat(xAxisStepNumber) { i ->
            val yAxisMaxValue = yAxisData.getAbsoluteMax()
            val yAxisMinValue = yAxisData.getAbsoluteMin()
            val padding = drawScope.run { yAxisPadding.toPx() }
            val valueRange = yAxisMaxValue.toFloat() - yAxisMinValue.toFloat()
            // Maps min to the bottom padding line and max to the top one; e.g. height 500, padding
            // 50, range 100..700 gives factor 400/600, so value 400 lands at y = 500 - 300*0.667 -
            // 50 = 250. A flat series gets factor 0, which avoids dividing by zero and puts every
            // point on the bottom line.
            val heightFactor =
                if (valueRange == 0f) 0f else (canvasHeight - 2 * padding) / valueRange
            offsetList.add(
                Offset(
                    x = startingX,
                    y = canvasHeight - ((yAxisData[i].toFloat() - yAxisMinValue.toFloat()) * heightFactor) - padding,
                ),
            )
            startingX += xAxisWidth + spacing
        }
        drawScope.drawPoints(
            points = offsetList.subList(
                0,
                xAxisStepNumber,
            ),
            pointMode = PointMode.Points,
            color = Color(0xFF003AAF),
            strokeWidth = drawScope.run { 2.dp.toPx() },
            alpha = 1.0f,
        )
        // Each dot is a filled 5dp disc with a white disc of 60% radius on top, leaving a colored
        // ring.
        offsetList.forEach { point ->
            val dotRadius = drawScope.run { 5.dp.toPx() }
            val dotOffset = Offset(
                x = point.x - dotRadius,
                y = point.y - dotRadius,
            )
            drawScope.drawArc(
                color = Color(0xFF003AAF),
                startAngle = 0f,
                sweepAngle = 360f,
                useCenter = true,
                topLeft = dotOffset,
                size = Size(
                    width = dotRadius * 2,
                    height = dotRadius * 2,
                ),
            )
            drawScope.drawCircle(
                color = Color.White,
                radius = dotRadius * 0.6f,
                center = point,
            )
        }
        clickedPoint.value?.let {
            val priceList = this.priceList
            // Draw a single circle at the clicked point
            drawScope.drawCircle(
                color = Color(0xFF003AAF),
                radius = drawScope.run { 5.dp.toPx() },
                center = it,
            )
            // indexOf needs an exact Offset match. If the stored point is not in this frame's
            // list, it returns -1 and the lookup throws. The tip is then skipped, as it is when
            // priceList is shorter than the points.
            try {
                drawScope.drawTipAbovePoint(
                    clickP = it,
                    text = "${priceList[offsetList.indexOf(it)]} تومان",
                    customTypeface,
                )
            } catch (_: IndexOutOfBoundsException) {
            }
        }
    }
}
