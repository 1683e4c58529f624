/*
 * Identifies a car by car_id, with a type and an optional set of string ids.
 */
package ir.dorbenor.core.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InvoiceModel(
    @Json(name = "car_id") val carId: Int,
    val type: String,
    val ids: Set<String>? = null,
)
