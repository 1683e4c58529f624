/*
 * Holds three required strings; nationalCode and ownerMobile use snake_case JSON keys.
 */
package ir.dorbenor.policePenalty.domain.entity.inquiry

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PolicePenaltyInquiryBody(
    val license: String,
    @Json(name = "national_code") val nationalCode: String,
    @Json(name = "owner_mobile") val ownerMobile: String
)
