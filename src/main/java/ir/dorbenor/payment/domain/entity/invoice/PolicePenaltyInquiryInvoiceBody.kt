/*
 * Holds a required license and optional otp and code, encoded as JSON.
 */
package ir.dorbenor.payment.domain.entity.invoice

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PolicePenaltyInquiryInvoiceBody(
    val otp: String? = null,
    val license: String,
    val code: String? = null,
)
