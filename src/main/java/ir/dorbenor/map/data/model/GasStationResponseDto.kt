package ir.dorbenor.map.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Data Transfer Object for a paginated gas station response.
 *
 * This data class is used by Moshi to parse the JSON response.
 * It handles pagination and holds the main list of gas station data.
 *
 * @property currentPage The current page number in the paginated response.
 * @property lastPage The number of the last page.
 * @property data The list of [GasStation] objects in this page.
 */
@JsonClass(generateAdapter = true)
internal data class GasStationResponseDto(
    @Json(name = "current_page") val currentPage: Int,
    @Json(name = "last_page") val lastPage: Int,
    val data: List<GasStation>,
)
