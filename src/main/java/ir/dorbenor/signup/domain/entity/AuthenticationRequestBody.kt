/*
 * Request body carrying the mobile number, serialized to JSON through Moshi.
 */
package ir.dorbenor.signup.domain.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AuthenticationRequestBody(val mobile: String)
