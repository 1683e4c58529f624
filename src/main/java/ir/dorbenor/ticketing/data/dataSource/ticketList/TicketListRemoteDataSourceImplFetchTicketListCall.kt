package ir.dorbenor.ticketing.data.dataSource.ticketList

/**
 * Forwards the page number to TicketApi's support ticket list request.
 */
internal suspend fun TicketListRemoteDataSourceImpl.fetchTicketListCall(page: Int) =
    ticketApi.fetchTicketList(page)
