/*
 * Four nullable string fields with a generated JSON adapter; car.license and created_at get
 * camelCase names.
 */
package ir.dorbenor.core.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ClearanceHeaders(
    @Json(name = "car.license") val carLicense: String?,
    val title: String?,
    val price: String?,
    @Json(name = "created_at") val createdAt: String?,
)
