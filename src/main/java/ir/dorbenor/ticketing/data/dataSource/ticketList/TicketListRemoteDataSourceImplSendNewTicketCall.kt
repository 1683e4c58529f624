package ir.dorbenor.ticketing.data.dataSource.ticketList

import ir.dorbenor.ticketing.data.model.NewTicketModel

/**
 * Forwards the new ticket model to TicketApi, which sends it as the request body.
 */
internal suspend fun TicketListRemoteDataSourceImpl.sendNewTicketCall(newTicketModel: NewTicketModel) =
    ticketApi.sendNewTicket(newTicketModel)
