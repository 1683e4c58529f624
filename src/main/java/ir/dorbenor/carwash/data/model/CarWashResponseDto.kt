/*
 * Holds one page of car wash results with its page position, and Moshi generates an adapter for
 * it.
 */
package ir.dorbenor.carwash.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class CarWashResponseDto(
    @Json(name = "current_page")
    public val currentPage: Int,
    @Json(name = "last_page")
    public val lastPage: Int,
    public val `data`: List<CarWash>,
)
