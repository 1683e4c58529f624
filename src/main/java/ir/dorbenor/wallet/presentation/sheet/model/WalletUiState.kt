/*
 * Holds the wallet sheet's screen state as one immutable value: the created invoice, bank and
 * wallet action statuses, both payment results, the profile load and the current amount.
 */
package ir.dorbenor.wallet.presentation.sheet.model

import ir.dorbenor.core.domain.UiState
import ir.dorbenor.core.domain.entity.Profile
import ir.dorbenor.wallet.data.dataSource.model.InvoiceResponseModel
import ir.dorbenor.payment.domain.entity.invoice.CreateInvoiceResponse
import ir.dorbenor.wallet.presentation.util.ActionStatus

data class WalletUiState(
    val invoiceResponse: CreateInvoiceResponse?,
    val bankActionStatus: ActionStatus,
    val walletActionStatus: ActionStatus,
    val paymentThroughWallet: UiState<InvoiceResponseModel>,
    val paymentThroughBank: Pair<*, *>,
    val profile: UiState<Profile>,
    val currentAmount: Int
)
