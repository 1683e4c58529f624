package ir.dorbenor.home.data.datasource.carbox;

/**
 * Declares no members, so nothing can be called through this type.
 */
public interface CarBoxRemoteDataSource {
}
