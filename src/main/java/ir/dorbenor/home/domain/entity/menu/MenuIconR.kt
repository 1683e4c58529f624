/*
 * Wire-format icon record in which the mime type and the url are both required strings.
 */
package ir.dorbenor.home.domain.entity.menu

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MenuIconR(
    val mime: String,
    val url: String
)
