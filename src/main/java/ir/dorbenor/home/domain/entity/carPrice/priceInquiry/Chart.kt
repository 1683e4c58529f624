/*
 * Maps one chart point, a date with a raw and a formatted price, from JSON keys into
 * CarPriceChartUiModel.
 */
package ir.dorbenor.home.domain.entity.carPrice.priceInquiry

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ir.dorbenor.core.data.model.DataToDomainMapper

@JsonClass(generateAdapter = true)
data class Chart(
    @Json(name = "date")
    val date: String,
    @Json(name = "price")
    val price: Long,
    @Json(name = "price_formatted")
    val priceFormatted: String
):DataToDomainMapper<CarPriceChartUiModel> {
    /**
     * Passes all three fields by position, so CarPriceChartUiModel's constructor must take date,
     * price and formatted price in that order.
     */
    override fun asDomain(): CarPriceChartUiModel {
        return CarPriceChartUiModel(date, price, priceFormatted)
    }
}
