package ir.dorbenor.home.domain.entity.banner

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * EventDataDto Data Transfer Object
 * @property bannerUrl String for bannerUrl
 * @property License String? for License
 * @property Target String? for Target
 */
@JsonClass(generateAdapter = true)
data class EventDataDto(
    @Json(name = "Banner URL") val bannerUrl: String,
    val License: String?,
    val Target: String?
)
