/*
 * Top-level WebEngage payload. cta, title and message default to null when absent, while
 * expandableDetails has no default and is null when missing.
 */
package ir.dorbenor.framework.cloudMessaging.webEngage.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class WebEngageModel(
    @Json(name = "cta") val cta: WebEngageCTAModel? = null,
    val title: String? = null,
    val message: String? = null,
    val expandableDetails: ExpandableDetails?,
)
