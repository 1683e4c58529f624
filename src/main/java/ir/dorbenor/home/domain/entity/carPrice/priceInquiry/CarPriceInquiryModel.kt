/*
 * Builds the domain CarPriceInquiryModel from a CarPriceInquiryResponse by copying each nested
 * part field by field: the car with its brand, the chart points and the price range. toModel is
 * the public entry point. The caller supplies a formatter from epoch milliseconds to a display
 * string, so each chart date goes from a string to milliseconds to a formatted string.
 * getMockSample returns a fixed instance with Persian sample text and otherwise empty values.
 */
package ir.dorbenor.home.domain.entity.carPrice.priceInquiry

import java.text.SimpleDateFormat
import java.util.Locale

data class CarPriceInquiryModel(
    val car: CarPriceModel,
    val chart: List<ChartModel>,
    val price: PriceModel
) {
    companion object {
        private fun convertBrandToBrandModel(brand: Brand): BrandModel {
            return BrandModel(
                id = brand.id,
                logo = brand.logo,
                name = brand.name,
                slug = brand.slug
            )
        }

        private fun convertCarToCarPriceModel(car: Car): CarPriceModel {
            return CarPriceModel(
                appDescription = car.appDescription,
                brand = convertBrandToBrandModel(car.brand), // Convert nested brand object
                image = car.image,
                name = car.name,
                thumbnail = car.thumbnail,
                type = car.type,
                model = car.model
            )
        }

        /**
         * map keeps the response order, and an empty chart list gives an empty list; only the date
         * is reformatted, while price and priceFormatted pass through unchanged.
         */
        private fun convertChartListToChartModelList(
            charts: List<Chart>,
            dateFormatter: (Long) -> String
        ): List<ChartModel> {
            return charts.map { chart ->
                // Convert the string date into a Long (milliseconds) first.
                val dateMillis = convertDateToMillis(chart.date)
                ChartModel(
                    date = dateFormatter(dateMillis), // Format the milliseconds into a user-friendly string.
                    price = chart.price,
                    priceFormatted = chart.priceFormatted
                )
            }
        }

        // Parses a yyyy-MM-dd date into epoch milliseconds, 0 if the parser yields no date.
        private fun convertDateToMillis(dateString: String): Long {
            // A new formatter is built per call and parses in the default time zone, so the same
            // date string gives device-dependent milliseconds (local midnight). Text that does not
            // match the pattern makes parse throw ParseException, which propagates out of toModel.
            return SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(dateString)?.time ?: 0L
        }

        /**
         * Only the formatted strings are carried over; no numeric bounds exist on the domain side.
         */
        private fun convertPriceToPriceModel(price: Price): PriceModel {
            return PriceModel(
                maxFormatted = price.maxFormatted,
                minFormatted = price.minFormatted,
                normalFormatted = price.normalFormatted
            )
        }

        // Function to convert a network response model to the domain model.
        // It takes the response and a date formatter function as parameters.
        fun toModel(
            it: CarPriceInquiryResponse,
            dateFormatter: (Long) -> String
        ): CarPriceInquiryModel {
            // Car, chart and price are converted independently; dateFormatter is used only for the
            // chart dates.
            return CarPriceInquiryModel(
                car = convertCarToCarPriceModel(it.car),
                chart = convertChartListToChartModelList(it.chart, dateFormatter),
                price = convertPriceToPriceModel(it.price)
            )
        }

        /**
         * The single chart point has an empty date and price 0, and model is null, so consumers of
         * this sample must handle empty strings and a missing model.
         */
        fun getMockSample(): CarPriceInquiryModel {
            return CarPriceInquiryModel(
                car = CarPriceModel(
                    appDescription = "پژو 206 | تیپ 3 | ۱۴۰۱",
                    image = "",
                    name = "",
                    brand = BrandModel(
                        id = "",
                        logo = "",
                        name = "",
                        slug = ""
                    ),
                    thumbnail = "",
                    type = "",
                    model = null
                ),
                chart = listOf(
                    ChartModel(
                        date = "",
                        price = 0,
                        priceFormatted = ""
                    )
                ),
                price = PriceModel(
                    normalFormatted = "۱۰۸,۳۰۰,۰۰۰ تومان",
                    maxFormatted = "۱۰۸,۳۰۰,۰۰۰ تومان",
                    minFormatted = "۱۰۸,۳۰۰,۰۰۰ تومان"
                )
            )
        }
    }
}
