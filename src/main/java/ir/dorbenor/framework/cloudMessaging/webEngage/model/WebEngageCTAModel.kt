/*
 * Call-to-action of a WebEngage payload; actionLink must be present and non-null.
 */
package ir.dorbenor.framework.cloudMessaging.webEngage.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class WebEngageCTAModel(
    val actionLink: String,
)
