/*
 * Models the inquiry response body under the JSON keys car, chart and price, and maps it to
 * CarPriceInquiryUiModel through each part's asDomain.
 */
package ir.dorbenor.home.domain.entity.carPrice.priceInquiry

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import ir.dorbenor.core.data.model.DataToDomainMapper

import kotlinx.collections.immutable.toImmutableList

@JsonClass(generateAdapter = true)
data class CarPriceInquiryResponse(
    @Json(name = "car") val car: Car,
    @Json(name = "chart") val chart: List<Chart>,
    @Json(name = "price") val price: Price,
) : DataToDomainMapper<CarPriceInquiryUiModel>
{
    override fun asDomain(): CarPriceInquiryUiModel {

        val car = car.asDomain()

        // Points keep their order; the list is then made immutable before it goes into the domain
        // model.
        val chart = chart
            .map { it.asDomain() }

        val price = price.asDomain()

        return CarPriceInquiryUiModel(
            car = car,
            chart = chart.toImmutableList(),
            price = price
        )

    }
}
