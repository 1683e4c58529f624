/*
 * Holds one article's full details as read from JSON; @Json maps snake_case keys such as likes and
 * is_liked_by_user onto properties, and since none is nullable, ArticleDetailsDtoJsonAdapter
 * throws when any key is absent or null.
 */
package ir.dorbenor.magazine.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ir.dorbenor.core.data.model.ui.ServerText

@JsonClass(generateAdapter = true)
data class ArticleDetailsDto(
    val id: Int,
    val title: String,
    @Json(name = "subtitle_key_text") val subtitleKeyText: ServerText,
    @Json(name = "subtitle_value_text") val subtitleValueText: ServerText,
    @Json(name = "likes") val likeCount: Int,
    @Json(name = "dislikes") val dislikeCount: Int,
    @Json(name = "is_liked_by_user") val isLiked: Boolean,
    @Json(name = "is_disliked_by_user") val isDisliked: Boolean,
    val image: String,
    val content: String
)
