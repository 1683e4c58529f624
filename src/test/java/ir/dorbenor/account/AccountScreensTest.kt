/*
 * Composes the account screens under Robolectric with their real ViewModels and with repositories
 * built from the test backend's Retrofit, then checks the texts the screens show. showComposable
 * shows each screen in a plain Activity and polls its semantics texts until a condition holds.
 * clickText always acts on the content that showComposable showed last. Alerts raised through
 * showAlert are read back from alerts. Compositions are disposed after every test, and one test
 * also drains the main looper so that a pending frame doesn't carry over into the next screen.
 */
package ir.dorbenor.account

import android.view.MotionEvent
import androidx.compose.foundation.layout.Box
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.compose.rememberNavController
import coil.size.Size
import ir.dorbenor.BackendTest
import ir.dorbenor.awaitMain
import ir.dorbenor.calendar.domain.CalendarUseCase
import ir.dorbenor.calendar.presentation.viewModel.CalendarViewModel
import ir.dorbenor.carService.domain.useCase.DateFormatterUseCase
import ir.dorbenor.clearance.presenetation.NationalCodeValidator
import ir.dorbenor.core.data.datasource.profile.ProfileApi
import ir.dorbenor.core.data.datasource.profile.ProfileRemoteDataSourceImpl
import ir.dorbenor.core.data.mapper.CityResponseMapper
import ir.dorbenor.core.data.mapper.ProfileResponseMapper
import ir.dorbenor.core.data.repository.ProfileRepositoryImpl
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.domain.DataResultMapper
import ir.dorbenor.disposeCompositions
import ir.dorbenor.eventLog
import ir.dorbenor.persianCalendar.PersianCalendar
import ir.dorbenor.semanticsNodes
import ir.dorbenor.texts
import ir.dorbenor.profile.presentation.res.EmailValidator
import ir.dorbenor.profile.presentation.res.IbanNumberValidator
import ir.dorbenor.profile.presentation.screen.ProfileScreen
import ir.dorbenor.profile.presentation.viewModel.ProfileViewModel
import ir.dorbenor.ticketing.data.dataSource.TicketApi
import ir.dorbenor.ticketing.data.dataSource.chat.ChatRemoteDataSourceImpl
import ir.dorbenor.ticketing.data.dataSource.ticketList.TicketListRemoteDataSourceImpl
import ir.dorbenor.ticketing.data.repository.ChatRepositoryImpl
import ir.dorbenor.ticketing.data.repository.TicketsRepositoryImpl
import ir.dorbenor.ticketing.presentation.chat.screen.ChatScreen
import ir.dorbenor.ticketing.presentation.chat.viewModel.ChatViewModel
import ir.dorbenor.ticketing.presentation.sheet.viewModel.CustomTicketMessageValidator
import ir.dorbenor.ticketing.presentation.sheet.viewModel.CustomTicketTitleValidator
import ir.dorbenor.ticketing.presentation.ticketList.screen.TicketListScreen
import ir.dorbenor.ticketing.presentation.ticketList.viewModel.TicketListViewModel
import ir.dorbenor.transactions.data.datasource.TransactionsApi
import ir.dorbenor.transactions.data.datasource.TransactionsRemoteDataSourceImpl
import ir.dorbenor.transactions.data.repository.TransactionsRepositoryImpl
import ir.dorbenor.transactions.domain.useCase.ConvertGregorianToPersianUseCase
import ir.dorbenor.transactions.presentation.transactionDetail.TransactionDetailScreen
import ir.dorbenor.transactions.presentation.transactionDetail.TransactionDetailViewModel
import ir.dorbenor.transactions.presentation.transactions.TransactionsScreen
import ir.dorbenor.transactions.presentation.transactions.viewmodel.TransactionsViewModel
import ir.dorbenor.wallet.data.dataSource.remote.WalletApi
import ir.dorbenor.wallet.data.dataSource.remote.WalletRemoteDataSourceImpl
import ir.dorbenor.wallet.data.repository.WalletRepositoryImpl
import ir.dorbenor.wallet.domain.usecase.PaymentThroughBankUseCase
import ir.dorbenor.wallet.domain.usecase.PaymentThroughWalletUseCase
import ir.dorbenor.wallet.presentation.sheet.WalletSheet
import ir.dorbenor.wallet.presentation.viewModel.WalletViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.text.SimpleDateFormat

/** The account screens that the nav graph and Home open compose with their ViewModels and show the server's data. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AccountScreensTest : BackendTest<AccountBackend>(AccountBackend(), null) {
    /**
     * This runs after every test, so the compositions a test made are disposed before the next
     * test composes anything.
     */
    @After
    fun disposeScreens() = disposeCompositions()

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // Texts take their width, as on a phone: the new-ticket button is as wide as its text.
    fun theTicketListShowsATicketAndItsChatItsMessages() {
        // The ticket is made directly on the backend, so the list screen's first load already has
        // it to show.
        val id = backend.send("POST", "v1/tickets", JSONObject().put("title", "کسر مبلغ").put("message", "مبلغ دو بار کسر شد"))
            .getJSONObject("data").getInt("id")
        val api = backend.retrofit.create(TicketApi::class.java)
        // The pattern takes Z as a literal letter, so SimpleDateFormat reads these timestamps in
        // the JVM's default zone.
        val list = TicketListViewModel(TicketsRepositoryImpl(TicketListRemoteDataSourceImpl(api, backend.apiRunner)),
            CustomTicketTitleValidator(), CustomTicketMessageValidator(), DataResultMapper(), showAlert,
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'"), CalendarUseCase(PersianCalendar()))
        // The wait ends once the ticket's title shows, which means the first page has loaded and
        // its row has been laid out.
        val listTexts = showComposable({ it.contains("کسر مبلغ") }) { TicketListScreen(rememberNavController(), list) }
        assertTrue(listTexts.toString(), listTexts.contains("جدید"))
        // The sheet's send button, tapped where a finger would, sends (the empty title is refused): no button lies over it.
        clickText("ایجاد گفتگوی جدید") { it.contains("ارسال") }
        // shown is the activity that the last showComposable made; the sheet's nodes are found
        // under its decor view, so the touch is sent there.
        val decor = shown!!.window.decorView
        // last picks the sheet's send button over any earlier node with the same text, and the
        // center of its bounds is where a finger would press.
        val send = semanticsNodes(decor).last { texts(it) == listOf("ارسال") }.boundsInWindow.center
        // A real DOWN and UP pair goes through hit testing, unlike clickText, which calls the
        // node's click action directly; if anything covered the button, it would take the touch
        // instead.
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { decor.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, send.x, send.y, 0)) }
        // The title field was left empty, so the title validator's alert is what this tap must
        // produce.
        awaitMain { alerts.itemsFlow.value.isNotEmpty() }
        assertEquals(listOf("عنوان تیکت مقدار دهی نشده است."), alerts.itemsFlow.value.map { it.message })

        // The SavedStateHandle carries the ticket's id under chatId, alongside the id and title
        // that the screen itself is given.
        val chat = ChatViewModel(ChatRepositoryImpl(ChatRemoteDataSourceImpl(api, backend.apiRunner)), DataResultMapper(),
            Dispatchers.IO, showAlert, SavedStateHandle(mapOf("chatId" to id)))
        val chatTexts = showComposable({ it.contains("مبلغ دو بار کسر شد") }) {
            ChatScreen(rememberNavController(), id, "کسر مبلغ", chat)
        }
        // The message's time shows as the list shows the ticket's (both sent at once): a short Persian date.
        val date = runBlocking { (list.fetchTickets(1) as DataResult.Success).value.data[0].createdAt }
        assertTrue(chatTexts.toString(), chatTexts.containsAll(listOf("کسر مبلغ", "مبلغ دو بار کسر شد", date)))
    }

    @Test
    fun theTransactionsScreenListsAPaidInvoiceOnceAndItsDetailShowsItPaid() {
        // The invoice only counts as a transaction after markPaid.
        val invoiceId = backend.freewayInvoice()
        backend.stub.markPaid(invoiceId)
        // The row's title is read from the raw endpoint, so the assertions don't depend on how the
        // type is worded.
        val title = backend.send("GET", "v1/transactions?page=1", null).getJSONArray("data").getJSONObject(0).getString("type_title")
        // The same app repository is handed to both the list ViewModel and the detail ViewModel.
        val appRepository = backend.appRepository()
        val model = TransactionsViewModel(
            TransactionsRepositoryImpl(TransactionsRemoteDataSourceImpl(
                backend.retrofit.create(TransactionsApi::class.java), backend.apiRunner), Dispatchers.IO),
            appRepository, CalendarUseCase(PersianCalendar()), DateFormatterUseCase(SimpleDateFormat("yyyy-MM-dd")),
            ConvertGregorianToPersianUseCase(CalendarUseCase(PersianCalendar())))
        val texts = showComposable({ it.contains(title) }) {
            TransactionsScreen(rememberNavController(), model, CalendarViewModel(CalendarUseCase(PersianCalendar())))
        }
        // Exactly one match checks that the invoice is listed once and not repeated across pages
        // or reloads.
        assertEquals(texts.toString(), 1, texts.count { it == title })

        // Paid today: the 1st and 2nd of last month leave it out, the last month's preset takes it in.
        clickText("فیلتر تاریخ") { it.contains("یک ماه گذشته") }
        // The texts shown with the calendar open are kept, so the next click can wait until the
        // month shown has changed.
        val thisMonth = clickText("از تاریخ") { it.contains("ماه قبل") }
        clickText("ماه قبل") { it != thisMonth }
        // clickText takes the last node reading "1" and waits until the month button is gone,
        // which means the picker has closed.
        clickText("1") { !it.contains("ماه قبل") }
        clickText("تا تاریخ") { it.contains("ماه قبل") }
        clickText("2") { !it.contains("ماه قبل") }
        // With the range ending on the 2nd of last month, the screen's empty-list text shows
        // instead of the row.
        val outside = clickText("اعمال فیلتر") { texts -> texts.any { it.contains("خالی") } }
        assertTrue(outside.toString(), outside.none { it == title } && outside.any { it.contains("خالی") })
        clickText("فیلتر تاریخ") { it.contains("یک ماه گذشته") }
        // The preset needs no wait of its own, because applying the filter below waits for the
        // row.
        clickText("یک ماه گذشته") { true }
        val within = clickText("اعمال فیلتر") { it.contains(title) }
        assertEquals(within.toString(), 1, within.count { it == title })

        // A separate repository stack serves the detail, which reads the invoice by the same id
        // the list row came from.
        val detail = TransactionDetailViewModel(TransactionsRepositoryImpl(TransactionsRemoteDataSourceImpl(
            backend.retrofit.create(TransactionsApi::class.java), backend.apiRunner), Dispatchers.IO),
            ConvertGregorianToPersianUseCase(CalendarUseCase(PersianCalendar())), DataResultMapper(), appRepository)
        // The wait ends once the paid status text shows for the invoice.
        val detailTexts = showComposable({ it.contains("پرداخت شده") }) { TransactionDetailScreen(rememberNavController(), invoiceId, detail) }
        assertTrue(detailTexts.toString(), detailTexts.contains("پرداخت شده"))
        // Lets the date filter sheet's animation end: a frame left pending stalls the next screen in this JVM.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
    }

    @Test
    fun theProfileScreenShowsTheUserAndTheWalletSheetTheBalance() {
        // One profile repository feeds both the profile screen and the wallet sheet's ViewModel.
        val profileRepository = ProfileRepositoryImpl(ProfileRemoteDataSourceImpl(backend.retrofit.create(ProfileApi::class.java),
            backend.apiRunner), ProfileResponseMapper(CityResponseMapper()), Dispatchers.IO)
        val profile = ProfileViewModel(profileRepository, showAlert, NationalCodeValidator(), IbanNumberValidator(), EmailValidator(),
            Size.Companion)
        // The screen must show the phone number that the backend's signed-in user was built with.
        val profileTexts = showComposable({ it.contains(backend.phone) }) { ProfileScreen(rememberNavController(), profile) }
        assertTrue(profileTexts.toString(), profileTexts.contains(backend.phone))

        // One data source backs both wallet use cases, each through its own WalletRepositoryImpl.
        val source = WalletRemoteDataSourceImpl(backend.retrofit.create(WalletApi::class.java), backend.apiRunner)
        val wallet = WalletViewModel(profileRepository, PaymentThroughBankUseCase(WalletRepositoryImpl(source)),
            PaymentThroughWalletUseCase(WalletRepositoryImpl(source)), Dispatchers.IO, DataResultMapper(), showAlert,
            eventLog())
        // The balance text only counts as loaded once it no longer ends in an ellipsis; the label
        // alone would end the wait too early.
        val walletTexts = showComposable({ texts -> texts.any { it.startsWith("موجودی: ") && !it.endsWith("...") } }) {
            // The sheet is placed in a Box, as the drawer sheets are.
            Box { WalletSheet(isVisible = true, onVisibityChange = {}, navController = rememberNavController(), onNavigateToWebView = { _, _ -> },
                viewModel = wallet) }
        }
        // The top-up button's text is checked in the same snapshot that showed the loaded balance.
        assertTrue(walletTexts.toString(), walletTexts.contains("افزایش اعتبار"))
    }
}
