/*
 * Expandable section of a WebEngage payload; style falls back to BIG_PICTURE when its key is
 * absent.
 */
package ir.dorbenor.framework.cloudMessaging.webEngage.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class ExpandableDetails(
    val image: String?,
    val ratingScale: Int?,
    val style: String? = "BIG_PICTURE",
    val message: String?,
)
