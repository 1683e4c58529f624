package ir.dorbenor.ticketing.data.dataSource.ticketList

import ir.dorbenor.core.data.util.ApiRunner
import ir.dorbenor.ticketing.data.dataSource.TicketApi
import ir.dorbenor.ticketing.data.model.NewTicketModel

/**
 * Hands each TicketApi request for paged ticket listing and for ticket creation to
 * ApiRunner.invokeSuspended through a file-level extension function. The methods' return types are
 * whatever invokeSuspended returns for each call.
 */
class TicketListRemoteDataSourceImpl(
    val ticketApi: TicketApi,
    val apiRunner: ApiRunner,
) : TicketListRemoteDataSource {
    override suspend fun fetchTicketList(page: Int) = apiRunner.invokeSuspended { fetchTicketListCall(page) }

    override suspend fun sendNewTicket(newTicketModel: NewTicketModel) = apiRunner.invokeSuspended { sendNewTicketCall(newTicketModel) }
}
