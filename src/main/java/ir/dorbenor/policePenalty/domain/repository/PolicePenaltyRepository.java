package ir.dorbenor.policePenalty.domain.repository;

/**
 * Declares no members; PolicePenaltyRepositoryImpl is the shown implementation.
 */
public interface PolicePenaltyRepository {
}
