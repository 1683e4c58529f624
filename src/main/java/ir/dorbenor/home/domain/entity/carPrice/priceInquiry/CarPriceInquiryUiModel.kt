/*
 * Holds the car, chart points and price texts shown for a price inquiry, and builds them either as
 * a fixed sample or from a CarPriceInquiryResponse. toModel passes each part of the response to a
 * private converter that copies it field by field. Only chart dates change: each is parsed from a
 * yyyy-MM-dd string to epoch milliseconds and then given to the caller's formatter.
 */
package ir.dorbenor.home.domain.entity.carPrice.priceInquiry

import androidx.compose.runtime.Immutable

import ir.dorbenor.core.data.model.Domain

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Tells Compose that instances do not change once built, so it can skip recomposition when an
 * equal value arrives again.
 */
@Immutable
data class CarPriceInquiryUiModel(
    val car: CarPriceUiModel,
    val chart: List<CarPriceChartUiModel>,
    val price: PriceUiModel,
) : Domain {
    companion object {
        /**
         * Returns a fixed sample: mostly empty strings, one chart point priced 0, and the same
         * text for min, normal and max.
         */
        fun getMockSample(): CarPriceInquiryUiModel {
            return CarPriceInquiryUiModel(
                car = CarPriceUiModel(
                    appDescription = "پژو 206 | تیپ 3 | ۱۴۰۱",
                    brand = BrandModel(
                        id = "",
                        logo = "",
                        name = "",
                        slug = ""),
                    image = "",
                    name = "",
                    thumbnail = "",
                    type = "",
                    model = null),

                chart = listOf(
                    CarPriceChartUiModel(
                        date = "",
                        price = 0L,
                        priceFormatted = "",
                    )
                ),
                price = PriceUiModel(
                    maxFormatted = "۱۰۸,۳۰۰,۰۰۰ تومان",
                    minFormatted = "۱۰۸,۳۰۰,۰۰۰ تومان",
                    normalFormatted = "۱۰۸,۳۰۰,۰۰۰ تومان",
                )
            )
        }

        /**
         * The caller chooses how each chart date is shown; dateFormatter receives the parsed epoch
         * milliseconds of every point, in list order.
         */
        fun toModel(
            it: CarPriceInquiryResponse,
            dateFormatter: (Long) -> String,
        ): CarPriceInquiryUiModel {
            return CarPriceInquiryUiModel(
                car = convertCarToCarPriceModel(it.car),
                chart = convertChartListToChartModelList(it.chart,dateFormatter ),
                price = convertPriceToPriceModel(it.price),
            )
        }

        private fun convertCarToCarPriceModel(it: Car): CarPriceUiModel {
            return CarPriceUiModel(
                appDescription = it.appDescription,
                brand = convertBrandToBrandModel(it.brand),
                image = it.image,
                name = it.name,
                thumbnail = it.thumbnail,
                type = it.type,
                model = it.model,
            )
        }

        private fun convertChartListToChartModelList(
            it: List<Chart>,
            dateFormatter: (Long) -> String,
        ): List<CarPriceChartUiModel> {
            // One output point per input entry, same order; price and priceFormatted are copied
            // unchanged.
            return it.map {
                CarPriceChartUiModel(
                    date = dateFormatter(convertDateToMillis(it.date)),
                    price = it.price,
                    priceFormatted = it.priceFormatted,
                )
            }
        }

        /**
         * Parses in the default time zone, giving local midnight of that day; a string not
         * starting with a yyyy-MM-dd date makes parse throw ParseException, and 0L covers only a
         * null result.
         */
        private fun convertDateToMillis(dateString: String): Long {
            // A new formatter is built on each call, so no SimpleDateFormat, a class that is not
            // thread-safe, is shared between calls.
            val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            val date = dateFormat.parse(dateString)
            return date?.time ?: 0L
        }

        private fun convertPriceToPriceModel(it: Price): PriceUiModel {
            return PriceUiModel(
                maxFormatted = it.maxFormatted,
                minFormatted = it.minFormatted,
                normalFormatted = it.normalFormatted,
            )
        }

        private fun convertBrandToBrandModel(it: Brand): BrandModel {
            return BrandModel(
                id = it.id,
                logo = it.logo,
                name = it.name,
                slug = it.slug,
            )
        }

    }
}
