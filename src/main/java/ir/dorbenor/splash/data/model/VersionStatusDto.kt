/*
 * Carries the version response: version is required, while message and download_link may be absent
 * or null.
 */
package ir.dorbenor.splash.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VersionStatusDto(
    val version: String,
    val message: String?,
    @Json(name = "download_link") val downloadLink: String?,
)
