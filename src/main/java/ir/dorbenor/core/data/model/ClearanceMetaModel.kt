/*
 * Nullable paging values with a generated JSON adapter; current_page, last_page and per_page map
 * to camelCase names, and links holds LinkModel entries.
 */
package ir.dorbenor.core.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ClearanceMetaModel(
    @Json(name = "current_page") val currentPage: Int?,
    val from: Int?,
    @Json(name = "last_page") val lastPage: Int?,
    val links: List<LinkModel>?,
    val path: String?,
    @Json(name = "per_page") val perPage: Int?,
    val to: Int?,
    val total: Int?,
)
