package ir.dorbenor.debts.data.dataSource.remote;

/**
 * Marker interface with no members; nothing is declared for callers here.
 */
public abstract interface DebtsRemoteDataSource {
}
