package ir.dorbenor.core.domain.entity.autoLogin

/** Whether the user's direct debit is active, and its per-transaction cap. */
data class DirectDebitData(
    val isActive: Boolean,
    val maxTransactionAmount: Int
)
