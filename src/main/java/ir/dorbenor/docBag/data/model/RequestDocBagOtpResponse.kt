/*
 * Holds one nullable message string, the only field.
 */
package ir.dorbenor.docBag.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RequestDocBagOtpResponse(
    val message: String?
)
