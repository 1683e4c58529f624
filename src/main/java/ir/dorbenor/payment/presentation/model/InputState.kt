package ir.dorbenor.payment.presentation.model

/** The discount-code field of the invoice: its text and the refusal shown under it. */
data class InputState(
    val isNotEmptyDiscount: Boolean?,
    val discountCode: String,
    val discountCodeError: String?,
)
