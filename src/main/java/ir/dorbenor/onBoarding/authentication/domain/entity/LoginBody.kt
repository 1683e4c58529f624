/*
 * Holds the seven fields of a login request, serialized to JSON with its property names used
 * unchanged as keys.
 */
package ir.dorbenor.onBoarding.authentication.domain.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginBody(
    val client_id: Int,
    val client_secret: String,
    val grant_type: String,
    val password: String,
    val scope: String,
    val username: String,
    val referrer_code: String,
)
