package ir.dorbenor.debts.domain.repository;

/**
 * Marker interface with no members; nothing is declared for callers here.
 */
public abstract interface DebtsRepository {
}
