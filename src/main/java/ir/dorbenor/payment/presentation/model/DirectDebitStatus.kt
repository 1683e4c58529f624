package ir.dorbenor.payment.presentation.model

/** Whether the user's direct debit is active, and its per-transaction cap. */
data class DirectDebitStatus(
    val isActivated: Boolean,
    val maxTransactionAmount: Int,
)
