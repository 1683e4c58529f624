/*
 * Holds one transaction read from JSON; the Json annotations map snake_case keys, license may be
 * null, and hasDetail defaults to false when absent.
 */
package ir.dorbenor.transactions.domain.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TransactionModel(
    val amount: Int,
    @Json(name = "license_plate") val license: String?,
    @Json(name = "type_id") val typeId: Int,
    @Json(name = "type_title") val typeTitle: String,
    @Json(name = "created_at") val createdAt: String,
    @Json(name = "has_details") val hasDetail: Boolean = false
)
