/*
 * Holds a paged server response's page position, read from the JSON keys current_page and
 * last_page.
 */
package ir.dorbenor.core.data.model.paging

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PagingMetaData(
    @Json(name = "current_page") val currentPage: Int,
    @Json(name = "last_page") val lastPage: Int
)
