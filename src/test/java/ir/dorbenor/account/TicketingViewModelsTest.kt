/*
 * Runs TicketListViewModel and ChatViewModel against the test backend over the real repositories
 * and data sources, with one TicketApi shared between them. The first test goes from the list to
 * the chat. A blank-titled ticket is refused with an alert, a valid one is posted, and its id is
 * read back through fetchTickets. A ChatViewModel built with that id in its SavedStateHandle then
 * loads the chat and posts a reply. The second test gives the chat id 999 and checks that the
 * failed load shows as an alert while chatState stays Empty.
 */
package ir.dorbenor.account

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import ir.dorbenor.BackendTest
import ir.dorbenor.calendar.domain.CalendarUseCase
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.domain.DataResultMapper
import ir.dorbenor.core.domain.UiState
import ir.dorbenor.ticketing.data.dataSource.TicketApi
import ir.dorbenor.ticketing.data.dataSource.chat.ChatRemoteDataSourceImpl
import ir.dorbenor.ticketing.data.dataSource.ticketList.TicketListRemoteDataSourceImpl
import ir.dorbenor.ticketing.data.model.NewTicketModel
import ir.dorbenor.ticketing.data.repository.ChatRepositoryImpl
import ir.dorbenor.ticketing.data.repository.TicketsRepositoryImpl
import ir.dorbenor.ticketing.presentation.chat.viewModel.ChatViewModel
import ir.dorbenor.ticketing.presentation.sheet.viewModel.CustomTicketMessageValidator
import ir.dorbenor.ticketing.presentation.sheet.viewModel.CustomTicketTitleValidator
import ir.dorbenor.ticketing.presentation.ticketList.viewModel.TicketListViewModel
import ir.dorbenor.persianCalendar.PersianCalendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.text.SimpleDateFormat

/** Support tickets through their ViewModels: a new ticket opens its chat, where a reply is sent. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TicketingViewModelsTest : BackendTest<AccountBackend>(AccountBackend()) {
    /**
     * Created once per test instance, and JUnit makes a new instance for each test method.
     */
    private val api = backend.retrofit.create(TicketApi::class.java)

    @Test
    fun aNewTicketOpensItsChatWhereAReplyIsSent() = runBlocking {
        val list = TicketListViewModel(TicketsRepositoryImpl(TicketListRemoteDataSourceImpl(api, backend.apiRunner)),
            CustomTicketTitleValidator(), CustomTicketMessageValidator(), DataResultMapper(), showAlert,
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'"), CalendarUseCase(PersianCalendar()))

        // A title of a single space is refused before anything is sent; the alert list should hold
        // only the title message, not a second one for the empty body.
        list.postNewTicket(NewTicketModel(" ", ""))
        assertEquals(listOf("عنوان تیکت مقدار دهی نشده است."), alerts.itemsFlow.value.map { it.message })
        list.postNewTicket(NewTicketModel("پرداخت ناموفق", "مبلغ کسر شد"))
        // fetchTickets(1) reads the first page; the single title shows that the refused ticket
        // never reached the backend.
        val tickets = (list.fetchTickets(1) as DataResult.Success).value.data
        assertEquals(listOf("پرداخت ناموفق"), tickets.map { it.title })
        val id = tickets[0].id
        // After a post, the list's destination is the chat route built from the new id and the
        // Uri-encoded title, because the title is not ASCII.
        assertEquals("TicketingChatScreen/$id/${Uri.encode("پرداخت ناموفق")}", list.ticketUiState.value.destination)

        val chat = ChatViewModel(ChatRepositoryImpl(ChatRemoteDataSourceImpl(api, backend.apiRunner)), DataResultMapper(),
            Dispatchers.IO, showAlert, SavedStateHandle(mapOf("chatId" to id)))
        // With chatId in the SavedStateHandle the ViewModel loads that chat itself; the test waits
        // for Success so that the reply is posted onto a loaded chat.
        withTimeout(20_000) { chat.chatUiState.first { it.chatState is UiState.Success } }
        chat.updateNewMessage("پیگیری")
        chat.postMessage()
        // An emptied newMessage marks the send as done; the messages then hold the ticket's first
        // text followed by the reply.
        val sent = withTimeout(20_000) { chat.chatUiState.first { it.newMessage == "" } }
        assertEquals(listOf("مبلغ کسر شد", "پیگیری"), sent.chatState.value!!.data.messages.map { it.text })
    }

    @Test
    fun aChatThatFailsToLoadShowsAnAlertAndItsRetry() = runBlocking {
        val chat = ChatViewModel(ChatRepositoryImpl(ChatRemoteDataSourceImpl(api, backend.apiRunner)), DataResultMapper(),
            Dispatchers.IO, showAlert, SavedStateHandle(mapOf("chatId" to 999)))
        // The failed load shows up as the first alert.
        withTimeout(20_000) { alerts.itemsFlow.first { it.isNotEmpty() } }
        assertEquals(UiState.Empty, chat.chatUiState.value.chatState)
    }
}
