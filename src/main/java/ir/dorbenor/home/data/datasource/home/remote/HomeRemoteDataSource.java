package ir.dorbenor.home.data.datasource.home.remote;

/**
 * Declares no members, so nothing can be called through this type.
 */
public interface HomeRemoteDataSource {
}
