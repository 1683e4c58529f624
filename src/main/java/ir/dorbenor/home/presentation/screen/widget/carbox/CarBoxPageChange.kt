/*
 * Reports the id of the car box on the pager's current page to the caller, then closes any open
 * license menu.
 */
package ir.dorbenor.home.presentation.screen.widget.carbox

import androidx.compose.foundation.pager.PagerState
import ir.dorbenor.home.presentation.viewmodel.model.HomeContentItem
import kotlinx.collections.immutable.ImmutableList

internal suspend fun notifyCarBoxPageChanged(
    onCarBoxPageChanged: (Int) -> Unit,
    homeContentItems: ImmutableList<HomeContentItem>,
    pagerState: PagerState,
    onDismissLicenseMenu: () -> Unit,
) {
    // This throws if currentPage is outside homeContentItems.
    val currentPageId = homeContentItems[pagerState.currentPage].carData.carBoxData.id
    onCarBoxPageChanged(currentPageId)
    onDismissLicenseMenu()
}
