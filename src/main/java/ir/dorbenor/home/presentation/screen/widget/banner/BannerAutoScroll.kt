/*
 * Endlessly advances a banner pager by one page, wrapping to the first, pausing before each step.
 */
package ir.dorbenor.home.presentation.screen.widget.banner

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

private const val BANNER_AUTO_SCROLL_DELAY_MS = 4500L

internal class BannerAutoScroll(private val pagerState: PagerState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(BANNER_AUTO_SCROLL_DELAY_MS)
        while (true) {
            val pageCount = pagerState.pageCount
            if (pageCount > 0) {
                // With 3 pages, page 2 goes to (2+1)%3 = 0; with zero pages it only waits.
                pagerState.animateScrollToPage((pagerState.currentPage + 1) % pageCount)
            }
            delay(BANNER_AUTO_SCROLL_DELAY_MS)
        }
    }
}
