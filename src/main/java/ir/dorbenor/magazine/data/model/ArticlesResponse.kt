package ir.dorbenor.magazine.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import ir.dorbenor.core.data.model.paging.PagingMetaData

/**
 * The full response that API returns when querying for new articles.
 *
 * @param items - The list of raw articles from API.
 * @param meta - Paging meta data.
 */
@JsonClass(generateAdapter = true)
data class ArticlesResponse(
    @Json(name = "data") val items: List<ArticleItemDto>,
    val meta: PagingMetaData,
)
