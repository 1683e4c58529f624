/*
 * Request body carrying a referral code, written under the JSON key referrer_code.
 */
package ir.dorbenor.onBoarding.authentication.domain.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReferralCodeBody(
    @Json(name = "referrer_code")
    val referrerCode: String,
)
