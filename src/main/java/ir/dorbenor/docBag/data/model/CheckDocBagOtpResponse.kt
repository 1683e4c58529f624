package ir.dorbenor.docBag.data.model

import com.squareup.moshi.JsonClass

/**
 * Response from POST app/v2/document-bag/check-sms-recovery-password.
 */
@JsonClass(generateAdapter = true)
data class CheckDocBagOtpResponse(
    val message: String?
)
