package ir.dorbenor.magazine.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Body for confirm selected magazine categories API request.
 *
 * @param categoryIds - The list of IDs for categories that user has selected and confirmed.
 */
@JsonClass(generateAdapter = true)
data class ConfirmSelectedCategoriesBody(
    @Json(name = "category_ids") val categoryIds: List<String>,
)
