/*
 * Immutable attachment record holding a link and a display name, both required.
 */
package ir.dorbenor.carService.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AttachmentModel(
    val link: String,
    val name: String
)
