/*
 * Drives GiftCodeViewModel against the test backend through the real repository and remote data
 * source, and checks two things: the alerts gathered through showAlert and a counter bumped by the
 * success callback. The order of calls matters because registerGiftCode sends whichever code was
 * set last, so registering the same code a second time reaches the server again.
 */
package ir.dorbenor.account

import ir.dorbenor.BackendTest
import ir.dorbenor.app.presentation.AlertType
import ir.dorbenor.giftCode.data.api.GiftCodeApi
import ir.dorbenor.giftCode.data.datasource.GiftCodeRemoteDataSourceImpl
import ir.dorbenor.giftCode.data.repository.GiftCodeRepositoryImpl
import ir.dorbenor.giftCode.presentation.GiftCodeViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** The gift code sheet through its ViewModel: a blank code is refused, a good one logs and thanks once. */
class GiftCodeViewModelTest : BackendTest<AccountBackend>(AccountBackend()) {
    @Test
    fun refusesABlankCodeAndRegistersAGoodOneOnce() = runBlocking {
        val viewModel = GiftCodeViewModel(GiftCodeRepositoryImpl(
            GiftCodeRemoteDataSourceImpl(backend.apiRunner, backend.retrofit.create(GiftCodeApi::class.java)), Dispatchers.IO,
        ), showAlert)
        // Counts how often the success callback runs; the test expects only a registration the
        // server accepts to bump it.
        var logged = 0

        // A code made only of spaces is refused with an Error alert and no callback, so it is the
        // first of the three alerts.
        viewModel.setGiftCode("  ")
        viewModel.registerGiftCode { logged++ }
        viewModel.setGiftCode("gift2024")
        viewModel.registerGiftCode { logged++ }
        // The same code again: the backend answers with its already-registered message as a second
        // Error, and logged stays at 1.
        viewModel.registerGiftCode { logged++ }

        assertEquals(1, logged)
        assertEquals(listOf(AlertType.Error, AlertType.Success, AlertType.Error), alerts.itemsFlow.value.map { it.type })
        assertEquals("این کد هدیه قبلا ثبت شده است.", alerts.itemsFlow.value.last().message)
    }
}
