/*
 * Carries five required strings, named for colors and a text, that its JSON adapter reads and
 * writes by exact property name.
 */
package ir.dorbenor.carProfile.data.dataSource.remote.carProfile.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FuelChartDefaultLayoutDto(
    @JvmField val backgroundColor: String,
    @JvmField val borderColor: String,
    @JvmField val parentBackgroundColor: String,
    @JvmField val text: String,
    @JvmField val textColor: String
)
