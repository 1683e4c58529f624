/*
 * Carries a pin and its confirmation, sent under the document_bag_pin keys instead of the property
 * names.
 */
package ir.dorbenor.docBag.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SetPasswordBody(
    @Json(name = "document_bag_pin")
    val password: String,
    @Json(name = "document_bag_pin_confirmation")
    val confirmPassword: String
)
