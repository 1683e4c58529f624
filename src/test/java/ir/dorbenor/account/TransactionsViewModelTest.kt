/*
 * Builds TransactionsViewModel over the real transactions repository and the backend's app
 * repository. It then creates a freeway invoice, marks it paid through backend.stub, and fetches a
 * single page directly. The refresh flag is set just before the fetch so the test can show that
 * loading a page clears it.
 */
package ir.dorbenor.account

import ir.dorbenor.BackendTest
import ir.dorbenor.calendar.domain.CalendarUseCase
import ir.dorbenor.carService.domain.useCase.DateFormatterUseCase
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.persianCalendar.PersianCalendar
import ir.dorbenor.transactions.data.datasource.TransactionsApi
import ir.dorbenor.transactions.data.datasource.TransactionsRemoteDataSourceImpl
import ir.dorbenor.transactions.data.repository.TransactionsRepositoryImpl
import ir.dorbenor.transactions.domain.useCase.ConvertGregorianToPersianUseCase
import ir.dorbenor.transactions.presentation.transactions.viewmodel.TransactionsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.text.SimpleDateFormat

/** The transactions list through its ViewModel: a page lists the paid invoice and uses up a pending refresh. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TransactionsViewModelTest : BackendTest<AccountBackend>(AccountBackend()) {
    @Test
    fun listsThePaidInvoiceAndUsesUpTheRefresh() = runBlocking {
        val viewModel = TransactionsViewModel(
            TransactionsRepositoryImpl(TransactionsRemoteDataSourceImpl(
                backend.retrofit.create(TransactionsApi::class.java), backend.apiRunner), Dispatchers.IO),
            backend.appRepository(), CalendarUseCase(PersianCalendar()), DateFormatterUseCase(SimpleDateFormat("yyyy-MM-dd HH:mm:ss")),
            ConvertGregorianToPersianUseCase(CalendarUseCase(PersianCalendar())))
        val invoiceId = backend.freewayInvoice()
        // The invoice is marked paid before the fetch, and the page is expected to list it,
        // matched by its id in typeId.
        backend.stub.markPaid(invoiceId)

        viewModel.setShouldRefreshList(true)
        // The date range is wide enough to hold any transaction and the page is 1; the cast fails
        // the test if the result is an Error.
        val page = viewModel.fetchTransactionsPage("2000-01-01", "2100-01-01", 1) as DataResult.Success<*>
        assertEquals(listOf(invoiceId), (page.value as ir.dorbenor.transactions.domain.entity.TransactionsResponse).data.map { it.typeId })
        // The flag set true above reads false after the fetch, so one page load uses up a pending
        // refresh.
        assertEquals(false, viewModel.uiState.value.shouldRefreshList)
    }
}
