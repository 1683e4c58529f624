package ir.dorbenor.gasstation.data.dataSource.remote;

/**
 * This interface has no members, so implementing it requires nothing.
 */
public interface GasStationRemoteDataSource {
}
