package ir.dorbenor.payment.presentation.model

/** The warning box of the payment-type screen. */
data class WarningBoxStatus(
    val message: String?,
    val show: Boolean,
)
