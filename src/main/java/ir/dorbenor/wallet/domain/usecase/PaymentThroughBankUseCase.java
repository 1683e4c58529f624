/*
 * Keeps the WalletRepository it is built with. The constructor requires the concrete
 * WalletRepositoryImpl, though the field has the interface type.
 */
package ir.dorbenor.wallet.domain.usecase;

import ir.dorbenor.wallet.data.repository.WalletRepositoryImpl;
import ir.dorbenor.wallet.domain.repository.WalletRepository;

public final class PaymentThroughBankUseCase {
    public final WalletRepository walletRepository;

    public PaymentThroughBankUseCase(WalletRepositoryImpl walletRepository) {
        this.walletRepository = walletRepository;
    }
}
