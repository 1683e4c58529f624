/*
 * Animates the pager to a requested page when one is given; a null page leaves the pager
 * untouched.
 */
package ir.dorbenor.home.presentation.screen.widget.carbox

import androidx.compose.foundation.pager.PagerState

internal suspend fun animateToForcedPage(
    forcedCurrentPage: Int?,
    pagerState: PagerState,
) {
    if (forcedCurrentPage != null) {
        pagerState.animateScrollToPage(page = forcedCurrentPage)
    }
}
