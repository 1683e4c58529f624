/*
 * Holds a label and value string pair read from JSON, with both keys required and non-null.
 */
package ir.dorbenor.carService.domain.entities.carPrice

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CarColorPair(
    @Json(name = "label")
    val label: String,
    @Json(name = "value")
    val value: String,
)
