/*
 * Chooses what to draw for the live reports title from classId: 0 shows LiveReportsTitle, 1 shows
 * ShimmerBox, and any other value shows ShimmerRow. All three get the same modifier.
 */
package ir.dorbenor.gasstation.presentation.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ir.dorbenor.core.presentation.widget.ShimmerBox
import ir.dorbenor.core.presentation.widget.ShimmerRow

class LiveReportsTitleContent(private val classId: Int, private val modifier: Modifier) {
    @Composable
    operator fun invoke() {
        return when (classId) {
            0 -> {
                LiveReportsTitle(modifier)
            } 1 -> {
                ShimmerBox(modifier)
            } else -> {
                ShimmerRow(modifier)
            }
        }
    }
}
