/*
 * Marker type for the wallet's remote data source; it declares no methods.
 */
package ir.dorbenor.wallet.data.dataSource.remote;

public interface WalletRemoteDataSource {
}
