package ir.dorbenor.core.presentation.model.payment

import com.squareup.moshi.JsonClass

/** The debts chosen for an invoice. */
@JsonClass(generateAdapter = true)
data class DebtInvoiceRequiredData(
    val items: List<Invoice>,
)
