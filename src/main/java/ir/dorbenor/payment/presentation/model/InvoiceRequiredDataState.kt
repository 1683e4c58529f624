package ir.dorbenor.payment.presentation.model

/** The discount code the invoice was last made with, and whether the wallet pays part of it. */
data class InvoiceRequiredDataState(
    val checkedDiscountCode: String?,
    val isWalletBeingUsed: Boolean,
)
