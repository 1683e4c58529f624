/*
 * Holds device and build details as an immutable record that Moshi reads from and writes to JSON,
 * with three properties mapped to snake_case keys through @Json.
 */
package ir.dorbenor.app.domain.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property is non-null and has no default, so the adapter rejects JSON that omits any of the
 * thirteen keys or gives null for one.
 */
@JsonClass(generateAdapter = true)
data class DeviceMetaData(
    val brand: String,
    val model: String,
    val id: String,
    val sdk: Int,
    val manufacture: String,
    val user: String,
    val type: String,
    @Json(name = "version_code_base")
    val versionCodeBase: Int,
    @Json(name = "version_incremental")
    val versionIncremental: String,
    val board: String,
    val host: String,
    val fingerprint: String,
    @Json(name = "release_version")
    val releaseVersion: String
)
