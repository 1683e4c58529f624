/*
 * Packs a Banner call with fixed arguments into a composable function object, so it can be passed
 * wherever a @Composable () -> Unit is taken; each invocation forwards the stored view model, ids
 * and navigation callbacks unchanged.
 */
package ir.dorbenor.home.presentation.screen.widget.banner

import androidx.compose.runtime.Composable
import ir.dorbenor.home.presentation.viewmodel.BannerViewModel

internal class BannerContent(
    private val bannerViewModel: BannerViewModel,
    private val bannerId: String?,
    private val carId: String?,
    private val onNavigateToScreen: (String) -> Unit,
    private val onNavigateToWebView: (url: String, galleryUrl: String) -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Banner(
            bannerViewModel = bannerViewModel,
            bannerId = bannerId,
            carId = carId,
            onNavigateToScreen = onNavigateToScreen,
            onNavigateToWebView = onNavigateToWebView
        )
    }
}
