/*
 * Drives BannerViewModel over the real banner use case on HomeBackend. Robolectric's main looper
 * is idled by hand so that work posted to main runs. A fetch puts one row into state, keyed by
 * banner id and car id. Presses leave the view model as effects, which the test collects in order.
 */
package ir.dorbenor.home

import android.os.Looper
import ir.dorbenor.BackendTest
import ir.dorbenor.eventLog
import ir.dorbenor.home.data.datasource.banner.BannerApi
import ir.dorbenor.home.data.datasource.banner.BannerRemoteDataSourceImpl
import ir.dorbenor.home.data.repository.BannerRepositoryImpl
import ir.dorbenor.home.domain.usecase.banner.BannerUseCase
import ir.dorbenor.home.presentation.viewmodel.BannerContract
import ir.dorbenor.home.presentation.viewmodel.BannerViewModel
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The banner strip through BannerViewModel: rows keyed by banner and car, presses routed. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BannerViewModelTest : BackendTest<HomeBackend>(HomeBackend(), null) {
    @Test
    fun bannerRowLoadsAndAPressRoutesByType() = runBlocking {
        val viewModel = BannerViewModel(
            BannerUseCase(BannerRepositoryImpl(BannerRemoteDataSourceImpl(backend.retrofit.create(BannerApi::class.java), backend.exceptionMapper))),
            eventLog(),
        )
        val carId = backend.carId.toString()
        // The same banner and car are fetched twice on purpose. single() below fails if the second
        // fetch added a row.
        viewModel.fetchBanners("main", carId)
        viewModel.fetchBanners("main", carId)
        // Polls up to 100 times at 50 ms until a row appears. It then idles once more, so the
        // second fetch's result is applied too.
        repeat(100) { if (viewModel.state.value.banners.isEmpty()) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() } }
        shadowOf(Looper.getMainLooper()).idle()
        // A second fetch of the same banner and car replaces its row rather than adding one.
        val row = viewModel.state.value.banners.single()
        assertEquals(listOf("main", carId, 2), listOf(row.id, row.carId, row.height))

        // Takes the first two items. The expected effects show that the first routes to a screen
        // and the second to a web view.
        val (page, web) = row.data!!.items
        viewModel.event(BannerContract.Event.BannerPressed(page))
        viewModel.event(BannerContract.Event.BannerPressed(web))
        shadowOf(Looper.getMainLooper()).idle()
        // take(2) collects exactly two effects in the order they were emitted, then completes.
        assertEquals(listOf(BannerContract.Effect.NavigateToScreen(page), BannerContract.Effect.NavigateToWebView(web)),
            viewModel.effect.take(2).toList())
    }
}
