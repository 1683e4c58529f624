/*
 * Runs two failure paths against HomeBackend through the real Retrofit-backed layers: a banner id
 * the backend does not know, and a debt shortcut type it refuses.
 */
package ir.dorbenor.home

import ir.dorbenor.BackendTest
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.debtsShortcut.data.remote.DebtsShortcutApi
import ir.dorbenor.debtsShortcut.data.remote.DebtsShortcutRemoteDataSourceImpl
import ir.dorbenor.debtsShortcut.data.repository.DebtsShortcutRepositoryImpl
import ir.dorbenor.home.data.datasource.banner.BannerApi
import ir.dorbenor.home.data.datasource.banner.BannerRemoteDataSourceImpl
import ir.dorbenor.home.data.repository.BannerRepositoryImpl
import ir.dorbenor.home.domain.usecase.banner.BannerUseCase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The error paths of banners and the car debts shortcut box, joined as the app joins them;
 * BannerViewModelTest and HomeScreenTest take their loaded paths.
 */
class BannerAndDebtsShortcutTest : BackendTest<HomeBackend>(HomeBackend(), null) {
    private val bannerUseCase = BannerUseCase(
        BannerRepositoryImpl(BannerRemoteDataSourceImpl(backend.retrofit.create(BannerApi::class.java), backend.exceptionMapper))
    )

    @Test
    fun anUnknownBannerIsAnErrorWithTheServersMessage() = runBlocking {
        // The cast fails the test unless the call returned an Error. The error body must carry a
        // non-empty message.
        val missing = bannerUseCase.fetchBanners("no-such-banner", backend.carId.toString())
        assertTrue((missing as DataResult.Error).errorBody.errorMessage!!.isNotEmpty())
    }

    @Test
    fun aRefusedDebtShortcutTypeIsAFailure() = runBlocking {
        val repository = DebtsShortcutRepositoryImpl(
            DebtsShortcutRemoteDataSourceImpl(backend.retrofit.create(DebtsShortcutApi::class.java))
        )
        // This repository's result is read with isFailure rather than cast to DataResult.
        assertTrue(repository.fetchDebtShortcut(backend.license, "NO_SUCH_TYPE").isFailure)
    }
}
