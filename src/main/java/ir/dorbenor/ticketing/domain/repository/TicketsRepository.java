package ir.dorbenor.ticketing.domain.repository;

/**
 * Declares no members; TicketsRepositoryImpl is the implementation shown here.
 */
public interface TicketsRepository {
}
