/*
 * Pairs a license string with a structured plate and a plain-text plate, all three required when
 * read from JSON by Moshi.
 */
package ir.dorbenor.policePenalty.domain.entity.previousInquiry

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CarInfo(
    val license: String,
    val plate: PlateInfo,
    @Json(name = "plate_string")
    val plateString: String
)
