/*
 * Bundles the payment-type UI state: option list, loaded payment data, direct debit and warning
 * status, button label.
 */
package ir.dorbenor.payment.presentation.model

import ir.dorbenor.core.domain.UiState

data class PaymentTypeUiState(
    val paymentTypeList: List<PaymentTypeItem>,
    val paymentRequiredData: UiState<PaymentRequiredData>,
    val directDebitStatus: DirectDebitStatus,
    val paymentButtonText: String,
    val warningBoxStatus: WarningBoxStatus
)
