package ir.dorbenor.home

import ir.dorbenor.BackendTest
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.debtsShortcut.data.remote.DebtsShortcutApi
import ir.dorbenor.debtsShortcut.data.remote.DebtsShortcutRemoteDataSourceImpl
import ir.dorbenor.debtsShortcut.data.repository.DebtsShortcutRepositoryImpl
import ir.dorbenor.home.data.datasource.banner.BannerApi
import ir.dorbenor.home.data.datasource.banner.BannerRemoteDataSourceImpl
import ir.dorbenor.home.data.repository.BannerRepositoryImpl
import ir.dorbenor.home.domain.entity.banner.BannerModel
import ir.dorbenor.home.domain.usecase.banner.BannerUseCase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Banners (job 9) and the car debts shortcut box (job 16), joined as the app joins them. */
class BannerAndDebtsShortcutTest : BackendTest<HomeBackend>(HomeBackend(), null) {
    private val bannerUseCase = BannerUseCase(
        BannerRepositoryImpl(BannerRemoteDataSourceImpl(backend.retrofit.create(BannerApi::class.java), backend.exceptionMapper))
    )

    @Test
    fun bannersOfACarAndAnUnknownBanner() = runBlocking {
        val banner = (bannerUseCase.fetchBanners("main", backend.carId.toString()) as DataResult.Success<BannerModel>).value
        assertEquals("main", banner.id)
        assertTrue(banner.items.isNotEmpty())
        assertTrue(banner.items.all { it.routeParameters == "?carId=${backend.carId}" })

        val missing = bannerUseCase.fetchBanners("no-such-banner", backend.carId.toString())
        assertTrue((missing as DataResult.Error).errorBody.errorMessage!!.isNotEmpty())
    }

    @Test
    fun debtShortcutsOfACarAndARefusedType() = runBlocking {
        val repository = DebtsShortcutRepositoryImpl(
            DebtsShortcutRemoteDataSourceImpl(backend.retrofit.create(DebtsShortcutApi::class.java))
        )
        val types = repository.fetchDebtsShortcutList(backend.carId).getOrThrow()
        assertTrue(types.toString(), "FREEWAY" in types.carDebtsShortcut)

        val freeway = repository.fetchDebtShortcut(backend.license, "FREEWAY").getOrThrow()
        assertEquals(backend.license, freeway.license)
        assertEquals("FREEWAY", freeway.type)

        assertTrue(repository.fetchDebtShortcut(backend.license, "NO_SUCH_TYPE").isFailure)
    }
}
