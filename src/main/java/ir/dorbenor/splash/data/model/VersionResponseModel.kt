/*
 * Holds a version-check reply; only version is non-null, and download_link maps to downloadLink.
 */
package ir.dorbenor.splash.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VersionResponseModel(
    val version: String,
    val message: String?,
    @Json(name = "download_link") val downloadLink: String?
)
