/*
 * Holds one article list entry from JSON; @Json maps snake_case keys like tag_background_color
 * onto properties, and since none is nullable, ArticleItemDtoJsonAdapter throws when any key is
 * absent or null.
 */
package ir.dorbenor.magazine.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ir.dorbenor.core.data.model.ui.ServerButton
import ir.dorbenor.core.data.model.ui.ServerText

@JsonClass(generateAdapter = true)
data class ArticleItemDto(
    val id: Int,
    val title: String,
    @Json(name = "middle_text") val middleText: ServerText,
    @Json(name = "bottom_text") val bottomText: ServerText,
    val image: String,
    val action: ServerButton,
    val icon: String,
    @Json(name = "tag_text") val tagText: String,
    @Json(name = "tag_background_color") val tagBackgroundColor: String
)
