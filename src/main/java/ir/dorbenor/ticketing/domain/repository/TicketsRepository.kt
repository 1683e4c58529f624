/*
 * Declares the ticket contract, paged listing and ticket creation, each returning a DataResult
 * that callers branch on as Success or Error.
 */
package ir.dorbenor.ticketing.domain.repository

import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.ticketing.data.model.NewTicketModel
import ir.dorbenor.ticketing.data.model.NewTicketResponseModel
import ir.dorbenor.ticketing.data.model.ResponseModel
import ir.dorbenor.ticketing.data.model.TicketModel

/**
 * The support tickets list and new tickets; TicketsRepositoryImpl is the implementation.
 */
interface TicketsRepository {
    /**
     * page is passed through as-is; TicketListScreen starts it at 1 and raises it by one after
     * each successful page.
     */
    suspend fun fetchTicketList(page: Int): DataResult<ResponseModel<List<TicketModel>>>

    suspend fun sendNewTicket(newTicketModel: NewTicketModel): DataResult<NewTicketResponseModel>
}
