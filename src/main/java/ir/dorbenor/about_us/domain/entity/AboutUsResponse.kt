/*
 * Moshi-parsed about-us payload; both fields are non-null, so JSON lacking either key fails
 * parsing.
 */
package ir.dorbenor.about_us.domain.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AboutUsResponse(
    @Json(name = "about_us")
    val aboutUs: String,
    @Json(name = "terms_url")
    val termsUrl: String,
)
