/*
 * Describes one transaction detail entry. Every property is nullable, and the annotated properties
 * map to snake_case JSON keys for the generated adapter.
 */
package ir.dorbenor.transactions.domain.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TransactionDetailItem(
    val title: String?,
    val description: String?,
    @Json(name = "service_price")
    val servicePrice: Int?,
    @Json(name = "status_fa")
    val statusFa: String?,
    val car: TransactionDetailCar?,
    @Json(name = "created_at")
    val createdAt: String?,
)
