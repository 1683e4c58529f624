package ir.dorbenor.signup.domain.entity

import com.squareup.moshi.JsonClass

/**
 * Data class to represent the response from the authentication request.
 */
@JsonClass(generateAdapter = true)
data class AuthenticationRequestResponse(val message: String, val success: Boolean?)
