/*
 * City record with a numeric id, a name and default map coordinates; the @Json names bind the
 * snake_case coordinate keys.
 */
package ir.dorbenor.gasstation.data.model.cityselection

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GasStationCityDto(
    val id: Int,
    val name: String,
    @Json(name = "default_latitude")
    val defaultLatitude: Double,
    @Json(name = "default_longitude")
    val defaultLongitude: Double
)
