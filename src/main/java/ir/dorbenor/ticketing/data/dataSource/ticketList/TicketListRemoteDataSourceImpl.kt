package ir.dorbenor.ticketing.data.dataSource.ticketList

import ir.dorbenor.core.data.util.ApiRunner
import ir.dorbenor.ticketing.data.dataSource.TicketApi

/**
 * Ticket-list calls are internal extensions that use ticketApi.
 */
class TicketListRemoteDataSourceImpl(
    val ticketApi: TicketApi,
    val apiRunner: ApiRunner,
) : TicketListRemoteDataSource
