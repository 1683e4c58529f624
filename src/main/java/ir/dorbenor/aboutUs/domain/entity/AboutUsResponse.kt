/*
 * Holds the about-us text, terms link and privacy policy read from the about_us, terms_url and
 * privacy_policy JSON keys.
 */
package ir.dorbenor.aboutUs.domain.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AboutUsResponse(
    @Json(name = "about_us") val aboutUs: String,
    @Json(name = "terms_url") val termsUrl: String,
    @Json(name = "privacy_policy") val privacyPolicy: String
)
