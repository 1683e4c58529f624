/*
 * Describes one chart: axis labels, description, title and points; the @Json names map snake_case
 * keys onto these non-null properties.
 */
package ir.dorbenor.fuelTracker.data.dataSource.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChartData(
    @Json(name = "horizontal_label") val horizontalLabel: String,
    @Json(name = "vertical_label") val verticalLabel: String,
    @Json(name = "description") val description: String,
    @Json(name = "title") val title: String,
    @Json(name = "data_chart") val dataChart: List<ChartItem>,
)
