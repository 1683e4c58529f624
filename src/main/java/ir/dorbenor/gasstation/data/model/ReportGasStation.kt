/*
 * Holds one Boolean, serialized under the JSON key "has_super_petrol".
 */
package ir.dorbenor.gasstation.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReportGasStation(
    @Json(name ="has_super_petrol") val hasSuperPetrol :Boolean,
)
