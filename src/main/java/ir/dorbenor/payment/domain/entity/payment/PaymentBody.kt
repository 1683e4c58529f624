/*
 * Request body for a payment, with JSON key names; callback and referenceCode may be null, and
 * every other field is required.
 */
package ir.dorbenor.payment.domain.entity.payment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentBody(
    val amount: Int,
    val callback: String?,
    val direct: Boolean,
    @Json(name = "invoice_id")
    val invoiceId: Int,
    @Json(name = "payment_type")
    val paymentType: String,
    @Json(name = "reference_code")
    val referenceCode: String?,
)
