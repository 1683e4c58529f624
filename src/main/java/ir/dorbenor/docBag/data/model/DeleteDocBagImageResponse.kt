/*
 * Reply to an image deletion, holding only an optional message.
 */
package ir.dorbenor.docBag.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeleteDocBagImageResponse(
    val message: String?
)
