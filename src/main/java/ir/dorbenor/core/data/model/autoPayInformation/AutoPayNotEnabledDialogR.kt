/*
 * Holds one required description string, which its adapter reads and writes under the JSON key
 * "description".
 */
package ir.dorbenor.core.data.model.autoPayInformation

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AutoPayNotEnabledDialogR(
  @Json(name = "description")
  val description: String,
)
