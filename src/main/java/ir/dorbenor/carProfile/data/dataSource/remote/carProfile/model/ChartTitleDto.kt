/*
 * Holds a chart title's text along with its color and background color, all as required strings.
 */
package ir.dorbenor.carProfile.data.dataSource.remote.carProfile.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChartTitleDto(
    @JvmField val backgroundColor: String,
    @JvmField val color: String,
    @JvmField val title: String,
)
