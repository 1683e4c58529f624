/*
 * Holds an icon as a MIME type string and a URL.
 */
package ir.dorbenor.home.data.datasource.model.bottomNavItem

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BottomNavIconR(
    val mime: String,
    val url: String
)
