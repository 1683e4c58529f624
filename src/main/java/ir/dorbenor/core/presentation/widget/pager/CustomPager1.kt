/*
 * Wraps a HorizontalPager call as a composable lambda. The stored state, modifier, padding, page
 * size, spacing and key go straight to the pager. Each page is drawn by calling content with the
 * same shared PagerState and that page's index.
 */
package ir.dorbenor.core.presentation.widget.pager

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.internal.composableLambda
import com.google.accompanist.pager.HorizontalPager
import androidx.compose.ui.Modifier

// Pager body: a horizontal pager whose pages are drawn by the given content.
class CustomPagerContent(
    val state: PagerState,
    val modifier: Modifier,
    val contentPadding: PaddingValues,
    val pageSize: PageSize,
    val pageSpacing: Float,
    val key: ((Int) -> Any)?,
    val content: (PagerState, Int, Composer, Int) -> Unit,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // The pager is skipped only when the changed bits report its input as unchanged and not
        // forced, and the composer says skipping is allowed. Otherwise the pager is emitted again.
        if ((changed and 0xb) == 2 && (composer as ComposerImpl).skipping) {
            composer.skipToGroupEnd()
        } else {
            // The page lambda ignores its PagerScope and passes content a changed mask of 0, so
            // content has no change information from the pager.
            HorizontalPager(
                state, modifier, contentPadding, pageSize, 0, pageSpacing, null, null,
                false, false, key, null,
                composableLambda(
                    composer, 2113866509,
                    { _: PagerScope, page: Int, pageComposer: Composer, _: Int ->
                        content.invoke(state, page, pageComposer, 0)
                    }
                ),
                composer, 0, 384, 3024
            )
        }
    }
}
