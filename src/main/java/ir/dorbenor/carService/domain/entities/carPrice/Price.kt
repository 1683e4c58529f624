/*
 * Holds a price range with maximum, minimum and normal amounts, each paired with its display
 * string.
 */
package ir.dorbenor.carService.domain.entities.carPrice

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * All six properties are non-null and have no defaults, so PriceJsonAdapter requires every key to
 * be present.
 */
@JsonClass(generateAdapter = true)
data class Price(
    @Json(name = "max") val max: Long,
    @Json(name = "max_formatted") val maxFormatted: String,
    @Json(name = "min") val min: Long,
    @Json(name = "min_formatted") val minFormatted: String,
    @Json(name = "normal") val normal: Long,
    @Json(name = "normal_formatted") val normalFormatted: String
)
