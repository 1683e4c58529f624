/*
 * One callable with two roles, chosen by classId. With 0 it takes a LazyListScope, adds one
 * LiveReportItem per report and returns Unit. With any other value it takes a numeric index and
 * returns that report's car box id, which can serve as an item key.
 */
package ir.dorbenor.gasstation.presentation.component

import androidx.compose.foundation.lazy.LazyListScope
import ir.dorbenor.home.presentation.viewmodel.model.HomeContentItem
import kotlinx.collections.immutable.ImmutableList

class LiveReportsListItems(private val classId: Int, private val reportsList: ImmutableList<Any>) {
    operator fun invoke(arg: Any): Any? {
        return when (classId) {
            0 -> {
                val lazyListScope = arg as LazyListScope
                // count equals the list size, so each index from 0 to size minus 1 maps to exactly
                // one report.
                lazyListScope.items(
                    count = reportsList.size,
                    itemContent = { index ->
                        LiveReportItem(reportsList[index])
                    }
                )
                Unit
            } else -> {
                // Key of the item at the given index
                val content = reportsList[(arg as Number).toInt()] as HomeContentItem
                // The element at the given index must be a HomeContentItem, or the cast above
                // throws.
                content.carData.carBoxData.id
            }
        }
    }
}
