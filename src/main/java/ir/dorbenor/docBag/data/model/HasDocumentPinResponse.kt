/*
 * Carries one required Boolean, read from the JSON key status.
 */
package ir.dorbenor.docBag.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HasDocumentPinResponse(
    val status: Boolean
)
