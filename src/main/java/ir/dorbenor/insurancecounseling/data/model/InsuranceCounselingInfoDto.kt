/*
 * Text block with a title, body content and a ServerButton that is read from the JSON key
 * "button".
 */
package ir.dorbenor.insurancecounseling.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ir.dorbenor.core.data.model.ui.ServerButton

@JsonClass(generateAdapter = true)
data class InsuranceCounselingInfoDto(
    val title: String,
    val content: String,
    @Json(name = "button") val action: ServerButton,
)
