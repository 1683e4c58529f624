package ir.dorbenor.onBoarding.authentication.domain.entity

import com.squareup.moshi.JsonClass

/**
 * The OAuth token answer of v1/oauth/token; property names are the JSON keys.
 */
@JsonClass(generateAdapter = true)
data class LoginResponse(
    val access_token: String,
    val expires_in: Int,
    val refresh_token: String,
    val token_type: String,
)
