/*
 * Checks drawer-sheet rules on a plain JVM without Robolectric: gift codes through their
 * repository, and a failed about load through its ViewModel's state flow. A backend is built with
 * each test instance and shut down after the test.
 */
package ir.dorbenor.account

import ir.dorbenor.aboutUs.data.datasource.AboutUsApi
import ir.dorbenor.aboutUs.data.datasource.AboutUsRemoteDataSourceImpl
import ir.dorbenor.aboutUs.data.repository.AboutUsRepositoryImpl
import ir.dorbenor.aboutUs.presentation.AboutUsViewModel
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.domain.DataResultMapper
import ir.dorbenor.core.domain.UiState
import ir.dorbenor.core.domain.entity.ApiErrorBody
import ir.dorbenor.giftCode.data.api.GiftCodeApi
import ir.dorbenor.giftCode.data.datasource.GiftCodeRemoteDataSourceImpl
import ir.dorbenor.giftCode.data.repository.GiftCodeRepositoryImpl
import ir.dorbenor.giftCode.domain.entity.RegisterGiftCodeBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The drawer sheets' rules: a gift code registers once, a failed load ends in the error state. */
class DrawerSheetsTest {
    /**
     * Each test instance builds its own backend, so the gift code starts out unregistered in every
     * test.
     */
    private val backend = AccountBackend()
    private val retrofit = backend.retrofit

    /**
     * Any exception from shutdown is dropped, since the error test has already shut the backend;
     * let returns Unit, so the method stays void as JUnit requires.
     */
    @After
    fun tearDown() = runCatching { backend.shutdown() }.let { }

    @Test
    fun registersAGiftCodeOnceAndRefusesItAgainOrAnUnknownOne() = runBlocking {
        val repository = GiftCodeRepositoryImpl(
            GiftCodeRemoteDataSourceImpl(backend.apiRunner, retrofit.create(GiftCodeApi::class.java)), Dispatchers.IO,
        )
        val first = repository.registerGiftCode(RegisterGiftCodeBody("gift2024"))
        assertTrue((first as DataResult.Success).value.message.startsWith("کد هدیه ثبت شد"))

        // The same code in upper case is refused as already registered, so the server matches
        // codes regardless of case.
        val again = repository.registerGiftCode(RegisterGiftCodeBody("GIFT2024")) as DataResult.Error
        assertEquals(listOf("این کد هدیه قبلا ثبت شده است."), again.errorBody.errors!!["code"])
        // A code that was never issued fails with a message of its own.
        val unknown = repository.registerGiftCode(RegisterGiftCodeBody("NOPE")) as DataResult.Error
        assertEquals("کد هدیه معتبر نیست.", unknown.errorBody.errorMessage)
    }

    @Test
    fun aFailedLoadEndsInTheErrorState() = runBlocking {
        // viewModelScope runs on Dispatchers.Main, which a plain JVM lacks, so Unconfined takes
        // its place until resetMain.
        Dispatchers.setMain(Dispatchers.Unconfined)
        try {
            // The backend is shut down before the ViewModel exists, so its about load has to fail.
            backend.shutdown()
            val about = AboutUsViewModel(AboutUsRepositoryImpl(
                AboutUsRemoteDataSourceImpl(retrofit.create(AboutUsApi::class.java), backend.apiRunner), Dispatchers.IO,
            ), DataResultMapper())
            // The wait lasts up to 20 s for the error state, and first stops collecting as soon as
            // that state arrives.
            val error = withTimeout(20_000) { about.uiState.first { it.info is UiState.Error }.info.error as ApiErrorBody }
            assertEquals("\u062e\u0637\u0627\u06cc \u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631", error.errorMessage)
        } finally {
            // Main is restored even when an assertion fails, so later tests don't run on
            // Unconfined.
            Dispatchers.resetMain()
        }
    }
}
