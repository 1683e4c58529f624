package ir.dorbenor.docBag.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Body for POST app/v2/document-bag/check-document-pin.
 */
@JsonClass(generateAdapter = true)
data class CheckDocBagPinBody(
    @Json(name = "document_bag_pin") val password: String
)
