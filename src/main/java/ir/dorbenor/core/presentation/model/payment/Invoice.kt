/*
 * Holds one invoice entry: a car id serialized as car_id, a type string, and a set of ids.
 */
package ir.dorbenor.core.presentation.model.payment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Invoice(
    @Json(name = "car_id")
    val carId: Int,
    val type: String,
    val ids: Set<String>,
)
