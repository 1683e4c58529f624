package ir.dorbenor.assist.data.dataSource.remote;

/**
 * Declares no members; CarAssistRepositoryImpl keeps an instance of it as a field.
 */
public interface CarAssistRemoteDataSource {}
