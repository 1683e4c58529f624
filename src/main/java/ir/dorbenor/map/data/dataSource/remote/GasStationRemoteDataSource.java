/*
 * Declares an empty interface, so an implementation has no methods to provide.
 */
package ir.dorbenor.map.data.dataSource.remote;

public interface GasStationRemoteDataSource {
}
