package ir.dorbenor.history.data.dataSource.remote;

/**
 * Declares no members; it serves only as a type to implement.
 */
public interface HistoryRemoteDataSource {
}
