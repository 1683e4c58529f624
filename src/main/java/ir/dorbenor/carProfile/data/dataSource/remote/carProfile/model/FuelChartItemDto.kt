/*
 * Holds five required strings for one chart entry, keeping liter and month as text rather than
 * numbers.
 */
package ir.dorbenor.carProfile.data.dataSource.remote.carProfile.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FuelChartItemDto(
    @JvmField val fillStateColor: String,
    @JvmField val liter: String,
    @JvmField val month: String,
    @JvmField val monthColor: String,
    @JvmField val restStateColor: String
)
