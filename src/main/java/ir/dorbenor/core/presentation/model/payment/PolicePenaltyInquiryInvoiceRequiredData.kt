/*
 * Holds a required inquiry id with optional otpCode and getaway strings, none with defaults.
 */
package ir.dorbenor.core.presentation.model.payment

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PolicePenaltyInquiryInvoiceRequiredData(
    val inquiryId: String,
    val otpCode: String?,
    val getaway: String?,
)
