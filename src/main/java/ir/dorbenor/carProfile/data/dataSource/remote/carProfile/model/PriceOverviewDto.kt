/*
 * Holds the price overview section: a title, a color, a button, a default chart image, chart
 * heading details read from "defaultDetails", and chart points read from "mainDetails".
 */
package ir.dorbenor.carProfile.data.dataSource.remote.carProfile.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import ir.dorbenor.carProfile.data.dataSource.remote.model.ButtonDto

@JsonClass(generateAdapter = true)
data class PriceOverviewDto(
    @JvmField val title: String,
    @JvmField val color: String,
    @JvmField val button: ButtonDto,
    @JvmField val defaultChartImage: String,

    @Json(name = "defaultDetails")
    @JvmField val chartTitle: ChartTitleDto,

    @Json(name = "mainDetails")
    @JvmField val chartInfo: List<PriceChartItemDto>,
)
