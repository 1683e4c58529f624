/*
 * Response to the authentication request: message is required, success may be null, and
 * show_referral_entry falls back to false when absent.
 */
package ir.dorbenor.onBoarding.signup.domain.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AuthenticationRequestResponse(
    val message: String,
    val success: Boolean?,
    @Json(name = "show_referral_entry")
    val showReferralEntry: Boolean = false
)
