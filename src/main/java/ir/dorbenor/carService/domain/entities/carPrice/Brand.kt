/*
 * Holds a car brand read from JSON, with Moshi binding each property to the key named in its @Json
 * annotation.
 */
package ir.dorbenor.carService.domain.entities.carPrice

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Brand(
    @Json(name = "id")
    val id: String,
    @Json(name = "logo")
    val logo: String,
    @Json(name = "name")
    val name: String,
    @Json(name = "slug")
    val slug: String
)
