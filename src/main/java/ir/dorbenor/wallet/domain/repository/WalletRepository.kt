package ir.dorbenor.wallet.domain.repository

/**
 * The wallet's repository. The payment use cases hand it to WalletViewModel, which calls through
 * WalletRepositoryImpl's remote source, so no member is declared here.
 */
interface WalletRepository
