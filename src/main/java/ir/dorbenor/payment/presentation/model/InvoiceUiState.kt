/*
 * Bundles the invoice UI state: required data, the invoice creation result, input state and button
 * label.
 */
package ir.dorbenor.payment.presentation.model

import ir.dorbenor.core.domain.UiState
import ir.dorbenor.payment.domain.entity.invoice.CreateInvoiceResponse

data class InvoiceUiState(
    val invoiceRequiredDataState: InvoiceRequiredDataState,
    val invoiceInfo: UiState<CreateInvoiceResponse>,
    val inputState: InputState,
    val buttonText: String
)
