package ir.dorbenor.ticketing.data.dataSource.ticketList

import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.ticketing.data.model.NewTicketModel
import ir.dorbenor.ticketing.data.model.NewTicketResponseModel
import ir.dorbenor.ticketing.data.model.ResponseModel
import ir.dorbenor.ticketing.data.model.TicketModel

/**
 * The support tickets on the server; TicketsRepositoryImpl receives one through its constructor.
 */
interface TicketListRemoteDataSource {
    suspend fun fetchTicketList(page: Int): DataResult<ResponseModel<List<TicketModel>>>

    suspend fun sendNewTicket(newTicketModel: NewTicketModel): DataResult<NewTicketResponseModel>
}
