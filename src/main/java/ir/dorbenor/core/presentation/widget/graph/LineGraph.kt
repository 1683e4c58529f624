/*
 * Draws one or more data series as a horizontally scrollable line chart with axis labels and a
 * value bubble for a tapped point. LineGraph flattens every series once to measure the widest x
 * and y labels, which set the column pitch and the canvas width, and to find a y maximum shared by
 * all series. While drawing, each series' items become canvas positions that are stored in
 * pointList. The tap handler picks the nearest stored position into selectedPoint, and that state
 * change triggers a redraw with the bubble. Columns are placed by item index, so series line up
 * column by column.
 */
package ir.dorbenor.core.presentation.widget.graph

import android.graphics.Paint
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PointMode
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.res.ResourcesCompat
import ir.dorbenor.core.presentation.widget.graph.model.AxisLabelData
import ir.dorbenor.core.presentation.widget.graph.model.LabelWidth
import ir.dorbenor.core.presentation.widget.graph.model.LineGraphItem
import ir.dorbenor.core.presentation.widget.graph.model.LineGraphModel
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.mycarapp.R
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList

/**
 * Used both for Compose text measurement and to configure the native Paint, so its color and font
 * size affect label sizing and label drawing alike.
 */
val DefaultAxisLabelTextStyle =
    TextStyle(
        color = Color.Gray,
        fontSize = 12.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = FontFamily.Default,
        letterSpacing = 0.sp,
    )

@Composable
fun LineGraph(
    data: ImmutableList<LineGraphModel>,
    graphHeight: Dp = 200.dp,
    lineWidth: Dp = 2.dp,
    pointRadius: Dp = 5.dp,
    axisLabelTextStyle: TextStyle = DefaultAxisLabelTextStyle,
    labelBackgroundColor: Color = LocalColors.current.iTextColor,
    horizontalPaddingOfGraph: Dp = 20.dp,
) {
    // Besides skipping an empty chart, this return keeps the later data.first() call from
    // throwing.
    if (data.isEmpty()) return

    val context = LocalContext.current
    val typeface = ResourcesCompat.getFont(context, R.font.dana_fanum_medium)
    val textMeasurer = rememberTextMeasurer()

    val scrollState = rememberScrollState()
    val density = LocalDensity.current

    // Every series is flattened so that label widths and the y maximum are shared by all lines,
    // giving them one common scale.
    val allItems = data.flatMap { it.items }.toImmutableList()
    val labelWidths =
        allItems.map { item ->
            val xMeasured = textMeasurer.measure(item.xLabel, style = axisLabelTextStyle)
            val yMeasured = textMeasurer.measure(item.yLabel.toString(), style = axisLabelTextStyle)
            LabelWidth(xMeasured.size.width.toFloat(), yMeasured.size.width.toFloat())
        }
    // Falls back to 0F widths when no item exists, for example when every series has an empty item
    // list.
    val maxLabelWidths =
        LabelWidth(
            labelWidths.maxOfOrNull { it.xLabel } ?: 0F,
            labelWidths.maxOfOrNull { it.yLabel } ?: 0F,
        )

    val axisLabelPaint =
        Paint().apply {
            color = axisLabelTextStyle.color.toArgb()
            textAlign = Paint.Align.CENTER
            // Paint takes pixels, so the sp size is converted through the current density.
            textSize = with(density) { axisLabelTextStyle.fontSize.toPx() }
            this.typeface = typeface
        }
    val pointLabelPaint =
        Paint().apply {
            color = Color.White.toArgb()
            textAlign = Paint.Align.CENTER
            textSize = with(density) { 11.sp.toPx() }
            this.typeface = typeface
        }
    // Reassigned while drawing so that taps hit-test against the latest point positions
    var pointList: List<LineGraphModel> = remember { mutableStateListOf<LineGraphModel>() }
    // Holds the item nearest to the last tap, with its canvas position and color, or null before
    // any tap.
    val selectedPoint = remember { mutableStateOf<LineGraphItem?>(null) }
    // A null or empty pointLabel yields null, which suppresses the bubble; otherwise the label is
    // followed by a space and the currency string resource.
    val selectedText = selectedPoint.value?.pointLabel.orEmpty().let {
        if (it.isEmpty()) null else "$it ${stringResource(R.string.toman)}" }

    // Only the first series decides the column count, so longer series draw beyond the computed
    // width.
    val labelCount = data.first().items.size
    // With the widest x label at 30dp, the widest y label at 20dp, 3 items and 20dp padding, the
    // width is (30+4)*3 + 20 + 40 + 30 = 192dp.
    val graphWidth =
        (with(LocalDensity.current) { maxLabelWidths.xLabel.toDp() } + 4.dp) * labelCount +
            with(LocalDensity.current) { maxLabelWidths.yLabel.toDp() } + horizontalPaddingOfGraph * 2 + 30.dp

    // Padding is applied before horizontalScroll, so a canvas wider than the screen scrolls inside
    // the padded area.
    Box(
        modifier =
            Modifier
                .fillMaxWidth()
                .background(Color.White)
                .padding(horizontalPaddingOfGraph)
                .horizontalScroll(scrollState),
        contentAlignment = Alignment.TopStart,
    ) {
        Canvas(
            modifier =
                Modifier
                    .width(graphWidth)
                    .height(graphHeight)
                    .padding(horizontal = 10.dp)
                    .pointerInput(data) {
                        detectTapGestures(
                            onTap = { tapOffset ->
                                selectedPoint.value =
                                    pointList
                                        .flatMap { it.items }
                                        .minByOrNull { (it.point - tapOffset).getDistance() }
                            },
                        )
                    },
        ) {
            // Axis labels come from the first series only, matching labelCount.
            val items = data.firstOrNull()?.items ?: persistentListOf()
            val horizontalSpacing = 4.dp.toPx()
            val canvasHeight = size.height

            // مقادیر precomputed
            val xLabelWidth = maxLabelWidths.xLabel
            val yLabelWidth = maxLabelWidths.yLabel

            // محاسبات label positions
            val xAxisLabels =
                items
                    .mapIndexed { index, item ->
                        val xStart = index * (xLabelWidth + horizontalSpacing) + (yLabelWidth + xLabelWidth / 2F)
                        AxisLabelData(label = item.xLabel, coordinate = Offset(xStart, canvasHeight))
                    }.toImmutableList()

            val graphHeightPx = graphHeight.toPx()
            // The height of the first x label lifts each y label so that its baseline sits above
            // the grid line it marks.
            val textHeightY = allItems.firstOrNull()?.let {
                textMeasurer.measure(it.xLabel, axisLabelTextStyle).size.height.toFloat() } ?: 0F
            val yVerticalSpacing = graphHeightPx / 6F
            val yMax = allItems.map { it.yLabel.toFloat() }.getAbsoluteMax()

            val yAxisLabels =
                run {
                    // There are six ticks, i from 0 to 5, so the top label is 5/6 of yMax. For
                    // yMax 600 the labels read 0, 100, 200, 300, 400, 500, at heights that fall by
                    // graphHeightPx/6 each.
                    val yHorizontalSpacing = yMax / 6F
                    (0 until 6)
                        .map { i ->
                            val y = i * yHorizontalSpacing + 0f
                            AxisLabelData(
                                label = y.toLong().toString(),
                                coordinate = Offset(6.dp.toPx(), graphHeightPx - i * yVerticalSpacing - textHeightY),
                            )
                        }.toImmutableList()
                }

            // رسم محورها
            xAxisLabels.forEach { label ->
                drawContext.canvas.nativeCanvas.drawText(
                    label.label,
                    label.coordinate.x,
                    label.coordinate.y,
                    axisLabelPaint,
                )
            }

            yAxisLabels.forEach { label ->
                drawContext.canvas.nativeCanvas.drawText(
                    label.label,
                    label.coordinate.x,
                    label.coordinate.y,
                    axisLabelPaint,
                )
            }

            // محاسبه و رسم نمودار
            val dataList =
                data.map { model ->
                    val height = graphHeight.toPx()
                    // These repeat the values computed above and shadow the outer names inside
                    // this lambda.
                    val yMax = allItems.map { it.yLabel.toFloat() }.getAbsoluteMax()
                    val horizontalSpacing = 4.dp.toPx()
                    val xLabelWidth = maxLabelWidths.xLabel
                    val yLabelWidth = maxLabelWidths.yLabel

                    val points =
                        model.items
                            .mapIndexed { index, value ->
                                val x = index * (xLabelWidth + horizontalSpacing) + (yLabelWidth + xLabelWidth / 2f)
                                // The 0F check avoids a division by zero and puts every point on
                                // the bottom edge. Otherwise, with a height of 600px, yMax 300 and
                                // a value of 150, y is 600 - 2*150 = 300.
                                val y = if (yMax == 0F) height else height - (height / yMax) * value.yLabel.toFloat()
                                LineGraphItem(Offset(x, y), value.xLabel, value.yLabel, value.pointLabel, model.color)
                            }.toImmutableList()

                    LineGraphModel(points, model.color)
                }
            // Hands the fresh positions to the tap handler. These are in the same padded
            // coordinate space as the tap offsets, because pointerInput follows the padding
            // modifier.
            pointList = dataList
            dataList.forEach { graphModel ->
                val selectedPointState = selectedPoint.value
                val mainActiveColor = graphModel.color
                val graphUnSeenColor = graphModel.color
                val points = graphModel.items
                val pointCoordinates = points.map { it.point }

                // PointMode.Polygon joins consecutive points with line segments, which forms the
                // series line.
                drawPoints(
                    points = pointCoordinates,
                    pointMode = PointMode.Polygon,
                    color = mainActiveColor,
                    strokeWidth = lineWidth.toPx(),
                )

                points.forEach { point ->
                    val radius = pointRadius.toPx()
                    // A full 360 degree arc with useCenter fills a disc in the series color; the
                    // white circle drawn next hollows it into a ring.
                    drawArc(
                        color = graphUnSeenColor,
                        startAngle = 0F,
                        sweepAngle = 360F,
                        useCenter = true,
                        topLeft = Offset(point.point.x - radius, point.point.y - radius),
                        size = Size(radius * 2F, radius * 2F),
                    )
                    drawCircle(Color.White, radius = radius * 0.6F, center = point.point)
                }

                if (!selectedText.isNullOrEmpty() && selectedPointState != null) {
                    val point = selectedPointState.point

                    // A solid disc over the selected point covers the white center, which marks it
                    // as selected.
                    drawCircle(
                        color = selectedPointState.color,
                        radius = pointRadius.toPx(),
                        center = point,
                    )

                    val paddingX = 8.dp.toPx()
                    val paddingY = 4.dp.toPx()
                    val boxCorner = 8.dp.toPx()

                    // The text is measured with the same Paint that draws it, so the box fits the
                    // drawn text.
                    val textWidth = pointLabelPaint.measureText(selectedText)
                    val textHeight = pointLabelPaint.fontSpacing
                    val boxWidth = textWidth + paddingX * 2F
                    val boxHeight = textHeight + paddingY * 2F

                    // The box is centered on x - paddingX, and its middle sits 20dp above the
                    // point.
                    drawRoundRect(
                        color = labelBackgroundColor,
                        topLeft =
                            Offset(
                                selectedPointState.point.x - boxWidth / 2F - paddingX,
                                selectedPointState.point.y - boxHeight / 2F - 20.dp.toPx(),
                            ),
                        size = Size(boxWidth, boxHeight),
                        cornerRadius = CornerRadius(boxCorner, boxCorner),
                    )

                    // The Paint is center-aligned, so drawing at x - paddingX centers the text
                    // horizontally in the box.
                    val textX = selectedPointState.point.x - paddingX
                    // The baseline is half a line below the point and then lifted 25dp, which puts
                    // the text within the box drawn 20dp above the point.
                    val textY = selectedPointState.point.y + textHeight / 2F - 25.dp.toPx()
                    drawContext.canvas.nativeCanvas.drawText(selectedText, textX, textY, pointLabelPaint)                }
            }
        }
    }
}

/** The largest absolute value, 0 for an empty list: the top of the y axis. */
internal fun List<Float>.getAbsoluteMax(): Float = maxOfOrNull { kotlin.math.abs(it) } ?: 0F
