/*
 * Holds a payment response as Moshi maps it from JSON; invoiceId, callbackUrl, terminalId and
 * merchantId may be null or absent, while every other field is required.
 */
package ir.dorbenor.wallet.data.dataSource.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentResponseModel(
    val id: Int,
    val gateway: String,
    val amount: Int,
    @Json(name = "invoice_id")
    val invoiceId: Int?,
    @Json(name = "user_id")
    val userId: Int,
    @Json(name = "verification_key")
    val verificationKey: String,
    @Json(name = "payment_url")
    val paymentUrl: String,
    val token: String,
    @Json(name = "callback_url")
    val callbackUrl: String?,
    @Json(name = "terminal_id")
    val terminalId: Int?,
    @Json(name = "merchant_id")
    val merchantId: Int?
)
