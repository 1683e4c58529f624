/*
 * Declares an empty data source contract with no methods.
 */
package ir.dorbenor.authentication.data.dataSource.remote;

public interface AuthenticationRemoteDataSource {
}
