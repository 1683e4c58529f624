/*
 * Immutable model of a gateway payment reply that Moshi maps from snake_case JSON keys: eight
 * fields are required, while merchantId, token and terminalId may be null.
 */
package ir.dorbenor.payment.domain.entity.payment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IpgPaymentResponse(
    val id: Int,
    val title: String,
    val gateway: String,
    val amount: Int,
    @Json(name = "invoice_id")
    val invoiceId: Int,
    @Json(name = "user_id")
    val userId: Int,
    @Json(name = "verification_key")
    val verificationKey: String,
    @Json(name = "payment_url")
    val paymentUrl: String,
    @Json(name = "merchant_id")
    val merchantId: Int?,
    val token: String?,
    @Json(name = "terminal_id")
    val terminalId: Int?,
)
