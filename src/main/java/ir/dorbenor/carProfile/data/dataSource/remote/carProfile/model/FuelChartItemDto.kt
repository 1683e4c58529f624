package ir.dorbenor.carProfile.data.dataSource.remote.carProfile.model

import com.squareup.moshi.JsonClass

/**
 * liter and month stay as strings, not numbers or dates.
 */
@JsonClass(generateAdapter = true)
data class FuelChartItemDto(
    val fillStateColor: String,
    val liter: String,
    val month: String,
    val monthColor: String,
    val restStateColor: String
)
