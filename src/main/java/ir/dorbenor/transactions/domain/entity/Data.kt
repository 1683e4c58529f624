/*
 * Moshi model for one transaction record. The @Json names map snake_case JSON keys to camelCase
 * properties.
 */
package ir.dorbenor.transactions.domain.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The generated adapter rejects JSON that lacks any non-null field with no default.
 * formattedServicePrice defaults to null.
 */
@JsonClass(generateAdapter = true)
data class Data(

	@Json(name="created_at")
	val createdAt: String,

	val description: String?,

	val discount: Int,

	val id: Int,

	val price: Int,

	@Json(name="service_price")
	val servicePrice: Int?,

	val formattedServicePrice: String? =null,

	val status: String,

	@Json(name="status_fa")
	val statusFa: String,

	val title: String,

	val type: String,

	@Json(name="type_lang")
	val typeLang: String,

	val details: TransactionDetailItem?,

	val car: TransactionDetailCar?,

	@Json(name="canceled_at")
	val canceledAt: String?,

	@Json(name="is_canceled")
	val isCanceled: Boolean
)
