package ir.dorbenor.docBag.data.model

import com.squareup.moshi.JsonClass

/**
 * Body for POST app/v2/document-bag/check-sms-recovery-password.
 */
@JsonClass(generateAdapter = true)
data class CheckDocBagOtpBody(
    val code: String
)
