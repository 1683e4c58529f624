/*
 * Implements WalletRepository over a WalletRemoteDataSource held in a final field. The class adds
 * nothing beyond its constructor.
 */
package ir.dorbenor.wallet.data.repository;

import ir.dorbenor.wallet.data.dataSource.remote.WalletRemoteDataSource;
import ir.dorbenor.wallet.domain.repository.WalletRepository;

import kotlin.jvm.internal.Intrinsics;

public final class WalletRepositoryImpl implements WalletRepository {
    public final WalletRemoteDataSource walletRemoteDataSource;

    public WalletRepositoryImpl(WalletRemoteDataSource walletRemoteDataSource) {
        // A null source fails here rather than on first use.
        Intrinsics.checkNotNullParameter(walletRemoteDataSource, "walletRemoteDataSource");
        this.walletRemoteDataSource = walletRemoteDataSource;
    }
}
