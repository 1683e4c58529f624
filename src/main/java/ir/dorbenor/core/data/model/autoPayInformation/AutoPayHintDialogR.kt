/*
 * Groups two required hint dialog objects, read from the JSON keys "freeway" and "tehran". Each
 * carries its own description text.
 */
package ir.dorbenor.core.data.model.autoPayInformation

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AutoPayHintDialogR(
	@Json(name = "freeway") val autoPayHintDialogFreewayR: ir.dorbenor.core.data.model.autoPayInformation.AutoPayHintDialogFreewayR,
	@Json(name = "tehran") val autoPayHintDialogTehranR: ir.dorbenor.core.data.model.autoPayInformation.AutoPayHintDialogTehranR
)
