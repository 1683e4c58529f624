/*
 * One fuel-chart time-interval option, pairing an integer id with its string value.
 */
package ir.dorbenor.carProfile.data.dataSource.remote.carProfile.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FuelChartTimeIntervalItemDto(
    @JvmField val id: Int,
    @JvmField val value: String
)
