/*
 * Matches each tap against the point positions that the last draw left in offsetList. On a hit, it
 * stores that point for highlighting, raises the flag and reports the point's x label as a Float
 * with its y value as text.
 */
package ir.dorbenor.carService.presentation.carPrice.widget

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.math.pow
import kotlin.math.sqrt

internal suspend fun PointerInputScope.handleLineGraphTaps(
    offsetList: MutableList<Offset>,
    clickedPoint: MutableState<Offset?>,
    isPointClicked: MutableState<Boolean>,
    onPointClicked: (Pair<Float, String>) -> Unit,
    xAxisData: List<String>,
    yAxisData: List<Number>,
) {
    detectTapGestures(
        onTap = { tapOffset ->
            offsetList.forEachIndexed { index, pointOffset ->
                val distance = sqrt(
                    (tapOffset.x - pointOffset.x).pow(2) + (tapOffset.y - pointOffset.y).pow(2),
                )
                // Points are checked in list order and the first within ChartStyle.CLICKABLE_AREA
                // of the tap wins, even if a later one is closer; the return ends handling for
                // this tap.
                if (distance < ChartStyle.CLICKABLE_AREA) {
                    clickedPoint.value = pointOffset
                    isPointClicked.value = true
                    onPointClicked.invoke(
                        Pair(xAxisData[index].toFloat(), yAxisData[index].toString()),
                    )
                    return@detectTapGestures
                }
            }
            isPointClicked.value = false
        },
    )
}
