/*
 * Moshi model of the install's attribution, parsed by reflection because code generation is off.
 * Every field is nullable and defaults to null, so any key the JSON lacks stays null.
 */
package ir.dorravo

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The attribution the tracker answers for this install. */
@JsonClass(generateAdapter = false)
data class AttributionData(
    @Json(name = "acquisitionAd") val acquisitionAd: String? = null,
    @Json(name = "acquisitionAdSet") val acquisitionAdSet: String? = null,
    @Json(name = "acquisitionCampaign") val acquisitionCampaign: String? = null,
    @Json(name = "acquisitionSource") val acquisitionSource: String? = null,
    @Json(name = "acquisitionSubId") val acquisitionSubId: String? = null,
    @Json(name = "attributionStatus") val attributionStatus: AttributionStatus? = null,
    @Json(name = "trackerToken") val trackerToken: String? = null
)

/**
 * Moshi matches these by exact name, so a status outside the four fails parsing instead of
 * becoming UNKNOWN.
 */
enum class AttributionStatus { ATTRIBUTED, NOT_ATTRIBUTED_YET, ATTRIBUTION_NOT_NEEDED, UNKNOWN }
