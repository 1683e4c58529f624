package ir.dorbenor.ticketing.domain.repository;

/**
 * Declares no members; ChatRepositoryImpl is the implementation shown here.
 */
public interface ChatRepository {
}
