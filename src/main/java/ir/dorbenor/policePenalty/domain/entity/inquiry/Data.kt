/*
 * Holds a record with a nested CarInfo, an id, a national code, an owner mobile, status texts and
 * flags, mapping snake_case JSON keys to camelCase properties through @Json names.
 */
package ir.dorbenor.policePenalty.domain.entity.inquiry

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only doubleItemCount, doubleRemainDay and totalPrice are nullable types; every other property
 * must hold a value.
 */
@JsonClass(generateAdapter = true)
data class Data(
    val car: CarInfo,
    @Json(name = "created_at")
    val createdAt: String,
    @Json(name = "double_item_count")
    val doubleItemCount: Int?,
    @Json(name = "double_remain_day")
    val doubleRemainDay: Int?,
    val id: Int,
    @Json(name = "national_code")
    val nationalCode: String,
    @Json(name = "otp_required")
    val otpRequired: Boolean,
    @Json(name = "owner_mobile")
    val ownerMobile: String,
    val payable: Boolean,
    val status: String,
    @Json(name = "status_fa")
    val statusFa: String,
    @Json(name = "total_price")
    val totalPrice: Int?
)
