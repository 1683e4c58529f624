/*
 * Wraps the list of cities returned under the JSON key data.
 */
package ir.dorbenor.gasstation.data.model.cityselection

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GasStationCitiesResponse(
    val data: List<GasStationCityDto>
)
