/*
 * A label and value string pair that is read from and written to JSON under the keys "label" and
 * "value".
 */
package ir.dorbenor.carService.domain.entities.carPrice

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Both fields are non-null and have no defaults, so ColoredPiecePairJsonAdapter rejects JSON that
 * lacks either key.
 */
@JsonClass(generateAdapter = true)
data class ColoredPiecePair(
    @Json(name = "label") val label: String, 
    @Json(name = "value") val value: String, 
)
