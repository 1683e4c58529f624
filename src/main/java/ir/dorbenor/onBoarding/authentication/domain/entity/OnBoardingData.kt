/*
 * Carries one flag read from the JSON key show_on_boarding, which defaults to false when the key
 * is absent.
 */
package ir.dorbenor.onBoarding.authentication.domain.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OnBoardingData(
    @Json(name = "show_on_boarding")
    val showOnBoarding: Boolean = false
)
