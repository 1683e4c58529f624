/*
 * Nullable detail fields with a Moshi-generated adapter; total_price maps to totalPrice, and items
 * holds ClearanceDetailItemModel values.
 */
package ir.dorbenor.core.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ClearanceDetailModel(
    val id: String?,
    val type: String?,
    val error: Boolean?,
    val items: List<ClearanceDetailItemModel>?,
    @Json(name = "total_price") val totalPrice: Int?,
)
