/*
 * Gives each grid item the full line span, so every item laid out with it takes a row of its own.
 */
package ir.dorbenor.calendar.presentation.screen

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

internal class CalendarContentSpanLambda : /* (LazyGridItemSpanScope) -> GridItemSpan */ Function1<LazyGridItemSpanScope, GridItemSpan> {
    override fun invoke(scope: LazyGridItemSpanScope): GridItemSpan = GridItemSpan(scope.maxLineSpan)
}
