/*
 * Carries optional invoice inputs: a license, a car id, and nested penalty-inquiry or debt data,
 * each defaulting to null.
 */
package ir.dorbenor.core.presentation.model.payment

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InvoiceRequiredData(
    val license: String? = null,
    val carId: String? = null,
    val policePenaltyInquiry: PolicePenaltyInquiryInvoiceRequiredData? = null,
    val debts: DebtInvoiceRequiredData? = null,
)
