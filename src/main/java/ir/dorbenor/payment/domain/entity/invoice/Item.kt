/*
 * Holds one invoice line item decoded from JSON by Moshi; the @Json names map snake_case keys to
 * the Kotlin properties.
 */
package ir.dorbenor.payment.domain.entity.invoice

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Codegen adapter; canceledAt and details may be null, while any other missing or null key makes
 * decoding throw.
 */
@JsonClass(generateAdapter = true)
data class Item(
    @Json(name = "canceled_at") val canceledAt: String?,
    val car: Car,
    @Json(name = "created_at") val createdAt: String,
    val description: String,
    val details: Details?,
    val discount: Int,
    val id: Int,
    @Json(name = "is_canceled") val isCanceled: Boolean,
    val price: Int,
    @Json(name = "service_price") val servicePrice: Int,
    val status: String,
    @Json(name = "status_fa") val statusFa: String,
    val title: String,
    val type: String,
    @Json(name = "type_id") val typeId: String,
    @Json(name = "type_lang") val typeLang: String
)
