package ir.dorbenor.payment.presentation.model

import ir.dorbenor.core.domain.UiState

/**
 * State of the payment type screen; each list item carries its own selected and enabled flags.
 */
internal data class PaymentTypeUiState(
    val paymentTypeList: List<PaymentTypeItem>,
    val paymentRequiredData: UiState,
    val directDebitStatus: DirectDebitStatus,
    val buttonText: String,
    val warningBoxStatus: WarningBoxStatus
)
