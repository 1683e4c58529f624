/*
 * Describes a car by its license, a nested Plate and a plate string read from the plate_string
 * key.
 */
package ir.dorbenor.policePenalty.domain.entity.inquiry

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CarInfo(
    val license: String,
    val plate: Plate,
    @Json(name = "plate_string")
    val plateString: String
)
