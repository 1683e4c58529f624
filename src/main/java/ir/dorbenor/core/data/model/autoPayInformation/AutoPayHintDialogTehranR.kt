/*
 * Holds one required description string, read from the JSON key "description".
 */
package ir.dorbenor.core.data.model.autoPayInformation

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AutoPayHintDialogTehranR(
    @Json(name = "description") val description: String
)
