package ir.dorbenor.carProfile.data.dataSource.remote.carProfile.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import ir.dorbenor.carProfile.data.dataSource.remote.model.ButtonDto

/**
 * The JSON keys "defaultDetails" and "mainDetails" fill chartTitle and chartInfo. Every other
 * property uses its own name.
 */
@JsonClass(generateAdapter = true)
data class PriceOverviewDto(
    val title: String,
    val color: String,
    val button: ButtonDto,
    val defaultChartImage: String,

    @Json(name = "defaultDetails")
    val chartTitle: ChartTitleDto,

    @Json(name = "mainDetails")
    val chartInfo: List<PriceChartItemDto>,
)
