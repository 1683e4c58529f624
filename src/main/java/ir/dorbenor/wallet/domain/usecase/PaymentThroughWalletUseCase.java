/*
 * Same shape as PaymentThroughBankUseCase: it takes a WalletRepositoryImpl, stores it as a
 * WalletRepository, and does not check it for null.
 */
package ir.dorbenor.wallet.domain.usecase;

import ir.dorbenor.wallet.data.repository.WalletRepositoryImpl;
import ir.dorbenor.wallet.domain.repository.WalletRepository;

public final class PaymentThroughWalletUseCase {
    public final WalletRepository walletRepository;

    public PaymentThroughWalletUseCase(WalletRepositoryImpl walletRepository) {
        this.walletRepository = walletRepository;
    }
}
