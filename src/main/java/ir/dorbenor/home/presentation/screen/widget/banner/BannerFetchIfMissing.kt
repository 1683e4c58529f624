/*
 * Requests banners for a banner and car pair unless the view model's state already holds a banner
 * matching both ids.
 */
package ir.dorbenor.home.presentation.screen.widget.banner

import androidx.lifecycle.viewModelScope
import ir.dorbenor.home.presentation.viewmodel.BannerViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class BannerFetchIfMissing(
    private val viewModel: BannerViewModel,
    private val bannerId: String?,
    private val carId: String?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val bid = bannerId
        val cid = carId
        // A null or empty id skips the check and the fetch.
        if (bid.isNullOrEmpty() || cid.isNullOrEmpty()) return

        val alreadyLoaded = viewModel._mutableState.value.banners.any { it.id == bid && it.carId == cid }
        // Launched in viewModelScope, not the given scope, so the fetch outlives the caller's
        // scope.
        if (!alreadyLoaded) viewModel.viewModelScope.launch { fetchBanners(viewModel, cid, bid) }
    }
}
