/*
 * A singleton LazyListScope content block that adds no items, so a lazy list given it stays empty.
 */
package ir.dorbenor.carService.presentation.carServiceDetail.screen

import androidx.compose.foundation.lazy.LazyListScope

internal object ServiceDetailScreenLazyRowLambda : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // empty LazyRow content
    }
}
