package ir.dorbenor.gasstation.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Paginated gas station response.
 */
@JsonClass(generateAdapter = true)
data class GasStationResponseDto(
    @Json(name = "current_page") val currentPage: Int,
    @Json(name = "last_page") val lastPage: Int,
    val data: List<GasStationDto>,
)
