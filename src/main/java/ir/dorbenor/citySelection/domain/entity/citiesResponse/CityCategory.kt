/*
 * Holds one named group of cities, parsed from JSON by a Moshi-generated adapter.
 */
package ir.dorbenor.citySelection.domain.entity.citiesResponse

import com.squareup.moshi.JsonClass
import ir.dorbenor.core.data.model.CityModel

@JsonClass(generateAdapter = true)
data class CityCategory(
    val items: List<CityModel>,
    val name: String
)
