package ir.dorbenor.payment.presentation.model

/**
 * The discount code the invoice was last made with, whether the wallet pays part of it, the
 * wallet balance and the amount left to pay (InvoiceMainContent reads the last two).
 */
data class InvoiceRequiredDataState(
    val checkedDiscountCode: String?,
    val isWalletBeingUsed: Boolean,
    val userBalance: Int? = null,
    val amountToPay: Int = 0,
)
