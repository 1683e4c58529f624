/*
 * Forwards ticket-list paging and new-ticket sends to TicketListRemoteDataSource unchanged; the
 * page number passes through as given, with no range check.
 */
package ir.dorbenor.ticketing.data.repository

import ir.dorbenor.ticketing.data.dataSource.ticketList.TicketListRemoteDataSource
import ir.dorbenor.ticketing.data.model.NewTicketModel
import ir.dorbenor.ticketing.domain.repository.TicketsRepository

/**
 * Implements TicketsRepository by holding the remote ticket list source.
 */
class TicketsRepositoryImpl(val remote: TicketListRemoteDataSource) : TicketsRepository {
    override suspend fun fetchTicketList(page: Int) = remote.fetchTicketList(page)

    /**
     * The inferred return type has to stay DataResult<NewTicketResponseModel> to override
     * TicketsRepository's method.
     */
    override suspend fun sendNewTicket(newTicketModel: NewTicketModel) = remote.sendNewTicket(newTicketModel)
}
