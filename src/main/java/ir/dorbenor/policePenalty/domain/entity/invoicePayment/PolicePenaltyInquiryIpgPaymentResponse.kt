/*
 * Response of an IPG payment request. merchant_id and terminal_id are its only nullable fields,
 * and snake-case JSON keys map to camelCase properties through @Json.
 */
package ir.dorbenor.policePenalty.domain.entity.invoicePayment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PolicePenaltyInquiryIpgPaymentResponse(
    val amount:Int,
    val gateway:String,
    val id:Int,
    @Json(name= "invoice_id") val invoiceId:Int,
    @Json(name= "merchant_id") val merchantId:Int?,
    @Json(name= "payment_url") val paymentUrl:String,
    @Json(name= "terminal_id") val terminalId:Int?,
    val title:String,
    val token:String,
    @Json(name= "user_id") val userId:Int,
    @Json(name= "verification_key") val verificationKey:String
)
