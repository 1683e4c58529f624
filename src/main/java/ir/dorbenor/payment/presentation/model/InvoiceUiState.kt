package ir.dorbenor.payment.presentation.model

import ir.dorbenor.core.domain.UiState

/**
 * Immutable state of the invoice screen; to change any field, build a new instance with copy().
 */
internal data class InvoiceUiState(
    val invoiceRequiredDataState: InvoiceRequiredDataState,
    val invoiceInfo: UiState,
    val inputState: InputState,
    val buttonText: String
)
