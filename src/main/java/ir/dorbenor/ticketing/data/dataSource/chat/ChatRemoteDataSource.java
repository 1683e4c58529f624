package ir.dorbenor.ticketing.data.dataSource.chat;

/**
 * Declares no members; ChatRepositoryImpl receives one through its constructor.
 */
public interface ChatRemoteDataSource {
}
