/*
 * A suspending action that jumps to the last report when the list is already shown near its end.
 * Empty lists are skipped, so lastIndex is never read as -1.
 */
package ir.dorbenor.gasstation.presentation.component

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import kotlinx.collections.immutable.ImmutableList

class LiveReportsListContentScroll(private val reportsList: ImmutableList<Any>, private val firstVisibleItemIndex: State<Int>, private val lazyListState: LazyListState) {
    suspend operator fun invoke() {
        if (reportsList.isEmpty()) return

        val buffer = 7 // Number of items from the end to trigger scroll

        // The test is a strict greater-than against lastIndex minus 7. With 20 reports, lastIndex
        // is 19, so the scroll happens only when the first visible index is 13 or more.
        if (firstVisibleItemIndex.value > reportsList.lastIndex - buffer) {
            this@LiveReportsListContentScroll.lazyListState.scrollToItem(reportsList.lastIndex)
        }
    }
}
