/*
 * Request payload holding the phone number, written by Moshi as a mobile field.
 */
package ir.dorbenor.onBoarding.signup.domain.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AuthenticationRequestBody(
    val mobile: String
)
