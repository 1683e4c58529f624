/*
 * Moshi JSON model carrying one required, non-null actionLink string.
 */
package ir.dorbenor.service.cloudMessaging

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WebEngageCTAModel(
    val actionLink: String
)
