/*
 * Carries a car's configuration as read from JSON. Each property maps from its snake_case key
 * through @Json and is a nullable String, so a missing or null key gives null instead of failing
 * the parse.
 */
package ir.dorbenor.carinformation.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi looks up CarInfoConfigDataJsonAdapter for this type.
 */
@JsonClass(generateAdapter = true)
data class CarInfoConfigData(
    @Json(name = "description") val description: String?,
    @Json(name = "car_model") val carModel: String?,
    @Json(name = "car_type") val carType: String?,
    @Json(name = "remind_every") val remindEvery: String?,
    @Json(name = "remind_every_title") val remindEveryTitle: String?,
    @Json(name = "car_type_id") val carTypeId: String?,
    @Json(name = "build_year") val buildYear: String?,
    @Json(name = "kilometer") val kilometer: String?,
    @Json(name = "color") val color: String?,
    @Json(name = "color_title") val colorTitle: String?,
    @Json(name = "body_status") val bodyStatus: String?,
    @Json(name = "replaced_parts") val replacedParts: String?,
)
