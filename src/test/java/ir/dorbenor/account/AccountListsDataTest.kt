/*
 * Exercises the account lists' data layer against the test backend by building each repository by
 * hand from a Retrofit API made off the backend and checking what comes back. Notifications go
 * through a PagingSource, while transactions and tickets go through repositories that return
 * DataResult. Each cast of a result to Success or Error throws a ClassCastException when the other
 * case comes back, so every cast also acts as an assertion.
 */
package ir.dorbenor.account

import androidx.paging.PagingSource
import ir.dorbenor.BackendTest
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.notifications.data.datasource.NotificationsApi
import ir.dorbenor.notifications.data.datasource.NotificationsRemoteDataSourceImpl
import ir.dorbenor.notifications.data.repository.NotificationsRepositoryImpl
import ir.dorbenor.notifications.domain.usecase.GetNotificationsParams
import ir.dorbenor.ticketing.data.dataSource.TicketApi
import ir.dorbenor.ticketing.data.dataSource.chat.ChatRemoteDataSourceImpl
import ir.dorbenor.ticketing.data.dataSource.ticketList.TicketListRemoteDataSourceImpl
import ir.dorbenor.ticketing.data.model.NewTicketModel
import ir.dorbenor.ticketing.data.repository.ChatRepositoryImpl
import ir.dorbenor.ticketing.data.repository.TicketsRepositoryImpl
import ir.dorbenor.transactions.data.datasource.TransactionsApi
import ir.dorbenor.transactions.data.datasource.TransactionsRemoteDataSourceImpl
import ir.dorbenor.transactions.data.repository.TransactionsRepositoryImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The account lists' data: notifications, transactions, tickets and a ticket's chat. */
class AccountListsDataTest : BackendTest<AccountBackend>(AccountBackend(), null) {
    /**
     * JUnit 4 builds a new instance for every test method, so each test gets its own
     * AccountBackend and the Retrofit made from it.
     */
    private val retrofit = backend.retrofit

    @Test
    fun theInboxPagingEndsOnTheLastPage() = runBlocking {
        val api = retrofit.create(NotificationsApi::class.java)
        val repository = NotificationsRepositoryImpl(NotificationsRemoteDataSourceImpl(api), api)
        // A Refresh with a null key asks for the first page; the load size of 10 is only a
        // request, since the first page holds 3 rows and points on to key 2.
        val first = repository.getNotifications(GetNotificationsParams(false))
            .load(PagingSource.LoadParams.Refresh(null, 10, false)) as PagingSource.LoadResult.Page
        assertEquals(3, first.data.size)
        assertEquals(2, first.nextKey)
        // An Append with the key the first page gave reads page 2, and a null nextKey there is
        // what tells Paging that the list has ended.
        val last = repository.getNotifications(GetNotificationsParams(false))
            .load(PagingSource.LoadParams.Append(2, 10, false)) as PagingSource.LoadResult.Page
        assertEquals(1, last.data.size)
        assertNull(last.nextKey)
    }

    @Test
    fun listsOnlyPaidInvoicesAsTransactionsWithTheirLines() = runBlocking {
        val repository = TransactionsRepositoryImpl(
            TransactionsRemoteDataSourceImpl(retrofit.create(TransactionsApi::class.java), backend.apiRunner), Dispatchers.IO,
        )
        // The invoice starts unpaid, so even the wide range from year 2000 to 2100 must list
        // nothing until it is marked paid.
        val invoiceId = backend.freewayInvoice()
        val unpaid = repository.fetchTransactions("2000-01-01", "2100-01-01", 1) as DataResult.Success
        assertEquals(0, unpaid.value.meta.total)

        // Once the stub marks the invoice paid, the invoice's id comes back as the transaction's
        // typeId.
        backend.stub.markPaid(invoiceId)
        val paid = repository.fetchTransactions("2000-01-01", "2100-01-01", 1) as DataResult.Success
        assertEquals(listOf(invoiceId), paid.value.data.map { it.typeId })
        val detail = repository.fetchTransactionDetail(invoiceId, 1) as DataResult.Success
        // The freeway debts put on the invoice come back as two lines, both with the paid status.
        assertEquals(listOf("paid", "paid"), detail.value.data.map { it.status })

        // An unknown id ends in Error, and its message carries the id without the digit separators
        // used in the literal.
        val missing = repository.fetchTransactionDetail(999_999, 1) as DataResult.Error
        assertEquals("invoice 999999 not found", missing.errorBody.errorMessage)
    }

    @Test
    fun opensATicketAndChatsOnIt() = runBlocking {
        val api = retrofit.create(TicketApi::class.java)
        val tickets = TicketsRepositoryImpl(TicketListRemoteDataSourceImpl(api, backend.apiRunner))
        val chat = ChatRepositoryImpl(ChatRemoteDataSourceImpl(api, backend.apiRunner))

        // The new ticket's message becomes the first message of its chat, which is why the chat
        // below lists it before the follow-up.
        val created = tickets.sendNewTicket(NewTicketModel("پرداخت ناموفق", "مبلغ کسر شد")) as DataResult.Success
        val id = created.value.data.id
        assertEquals(listOf(id), (tickets.fetchTicketList(1) as DataResult.Success).value.data.map { it.id })

        val answered = chat.newMessage(id, "پیگیری") as DataResult.Success
        assertEquals(listOf("مبلغ کسر شد", "پیگیری"), answered.value.data.messages.map { it.text })
        assertEquals("OPEN", (chat.getChatMessages(id) as DataResult.Success).value.data.status)

        // A blank title is refused by the server with a field error under "title"; the repository
        // here is given no validator.
        val refused = tickets.sendNewTicket(NewTicketModel(" ", "x")) as DataResult.Error
        assertEquals(listOf("عنوان تیکت را وارد کنید."), refused.errorBody.errors!!["title"])
        // An id 1000 past the only ticket created names no ticket, so loading its chat ends in
        // Error.
        assert(chat.getChatMessages(id + 1000) is DataResult.Error)
    }
}
