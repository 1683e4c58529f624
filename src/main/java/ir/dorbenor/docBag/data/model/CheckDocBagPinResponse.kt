package ir.dorbenor.docBag.data.model

import com.squareup.moshi.JsonClass

/**
 * Response from POST app/v2/document-bag/check-document-pin.
 */
@JsonClass(generateAdapter = true)
data class CheckDocBagPinResponse(
    val message: String?
)
