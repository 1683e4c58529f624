/*
 * Moshi JSON model with nullable fields; style becomes "BIG_PICTURE" only when its key is absent.
 */
package ir.dorbenor.service.cloudMessaging

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ExpandableDetails(
    val image: String?,
    val ratingScale: Int?,
    val style: String? = "BIG_PICTURE",
    val message: String?
)
