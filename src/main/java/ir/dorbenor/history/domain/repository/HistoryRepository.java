package ir.dorbenor.history.domain.repository;

/**
 * Declares no members; it serves only as a type to implement.
 */
public interface HistoryRepository {
}
