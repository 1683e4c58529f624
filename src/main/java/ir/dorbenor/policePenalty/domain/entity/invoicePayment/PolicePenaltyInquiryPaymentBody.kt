/*
 * JSON body with six fields. Only reference_code is nullable, and snake-case keys map to camelCase
 * properties through @Json.
 */
package ir.dorbenor.policePenalty.domain.entity.invoicePayment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PolicePenaltyInquiryPaymentBody(
    val amount:Int,
    val callback:String,
    val direct:Boolean,
    @Json(name= "invoice_id") val invoiceId:Int,
    @Json(name= "payment_type") val paymentType:String,
    @Json(name= "reference_code") val referenceCode:String?
)
