/*
 * Pairs an icon's mime type with its url, both required strings.
 */
package ir.dorbenor.home.domain.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BottomNavIcon(
    val mime: String,
    val url: String,
)
