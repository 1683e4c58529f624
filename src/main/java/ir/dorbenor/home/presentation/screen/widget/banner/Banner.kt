/*
 * Draws one banner set from BannerViewModel's list of rows, matching a row by both banner id and
 * car id, so one view model can hold the rows of several pairs. A fetch starts only when both ids
 * are non-empty and no row for the pair exists yet. Nothing is drawn until the matching row has
 * data with at least one item. From then on the pager turns itself in a loop.
 */
package ir.dorbenor.home.presentation.screen.widget.banner

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import ir.dorbenor.core.presentation.widget.network.NetworkImage
import ir.dorbenor.home.presentation.viewmodel.BannerContract
import ir.dorbenor.home.presentation.viewmodel.BannerViewModel
import kotlinx.coroutines.delay

/**
 * The banner carousel of a Banners section: loads banner bannerId for the car once, turns a page
 * every 4.5 s, and sends a press to the view model, whose effects open a screen or a web view.
 */
@Composable
internal fun Banner(
    bannerViewModel: BannerViewModel,
    bannerId: String?,
    carId: String?,
    onNavigateToScreen: (String) -> Unit,
    onNavigateToWebView: (url: String, galleryUrl: String) -> Unit,
) {
    val state by bannerViewModel.state.collectAsState()
    LaunchedEffect(bannerId, carId) {
        // The check against state.banners skips a pair that already has a row, for example when
        // the same ids come back after a recomposition.
        if (!bannerId.isNullOrEmpty() && !carId.isNullOrEmpty() && state.banners.none { it.id == bannerId && it.carId == carId }) {
            bannerViewModel.fetchBanners(bannerId, carId)
        }
    }
    // A new handler is built for every effect. It uses the callbacks captured when this effect
    // started, because the key does not change when the callbacks do.
    LaunchedEffect(bannerViewModel) {
        bannerViewModel.effect.collect { BannerEffectHandler(onNavigateToScreen, onNavigateToWebView)(it) }
    }
    val banner = state.banners.firstOrNull { it.id == bannerId && it.carId == carId }?.data ?: return
    if (banner.items.isEmpty()) return
    // The page count is read through a lambda over banner.items.size, so the pager follows the
    // current item count.
    val pagerState = rememberPagerState { banner.items.size }
    LaunchedEffect(pagerState) {
        // Loops until the effect leaves the composition. The modulo wraps the last page to the
        // first: with 3 pages, page 2 goes to (2 + 1) % 3 = 0.
        while (true) {
            delay(4500L)
            pagerState.animateScrollToPage((pagerState.currentPage + 1) % pagerState.pageCount)
        }
    }
    HorizontalPager(
        state = pagerState,
        modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp)
            .aspectRatio(if (banner.height > 0 && banner.width > 0) banner.width.toFloat() / banner.height else 3f),
    ) { page ->
        val item = banner.items[page]
        NetworkImage(
            url = item.imageUrl ?: "",
            modifier = Modifier.fillMaxWidth().clickable { bannerViewModel.event(BannerContract.Event.BannerPressed(item)) },
            contentScale = ContentScale.Crop,
        )
    }
}
