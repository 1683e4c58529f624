package ir.dorbenor.ticketing.data.dataSource.ticketList;

/**
 * Declares no members; TicketsRepositoryImpl receives one through its constructor.
 */
public interface TicketListRemoteDataSource {
}
