/*
 * Holds a message payload with a required call-to-action, title and message, and optional
 * expandable details.
 */
package ir.dorbenor.service.cloudMessaging

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WebEngageModel(
    @Json(name = "cta")
    val cta: WebEngageCTAModel,
    val title: String,
    val message: String,
    val expandableDetails: ExpandableDetails?
)
