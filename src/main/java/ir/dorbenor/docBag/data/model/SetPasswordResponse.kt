/*
 * Holds one nullable message string and nothing else.
 */
package ir.dorbenor.docBag.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SetPasswordResponse(
    val message: String?
)
