/*
 * Server reply holding a single success flag under the JSON key success.
 */
package ir.dorbenor.onBoarding.authentication.domain.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReferralCodeResponse(val success: Boolean)
