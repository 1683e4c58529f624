package ir.dorbenor.ticketing.data.repository;

import ir.dorbenor.ticketing.data.dataSource.ticketList.TicketListRemoteDataSource;
import ir.dorbenor.ticketing.domain.repository.TicketsRepository;

import util.RtlTextKt;

/**
 * Implements TicketsRepository by holding the remote ticket list source.
 */
public final class TicketsRepositoryImpl implements TicketsRepository {
    public final TicketListRemoteDataSource remote;

    public TicketsRepositoryImpl(TicketListRemoteDataSource remote) {
        // A null source fails here, at construction, not on later use.
        RtlTextKt.checkNotNullParameter(remote, "remote");
        this.remote = remote;
    }
}
