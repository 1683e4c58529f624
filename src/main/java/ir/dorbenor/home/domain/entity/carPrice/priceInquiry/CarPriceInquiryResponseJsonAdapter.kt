/*
 * Reads and writes a CarPriceInquiryResponse as a JSON object with the keys car, chart and price,
 * handing each value to the Moshi adapter for its type. fromJson gathers the three values in
 * locals while the keys arrive in any order, then builds the response after closing the object.
 * All three keys are required and none may be null. toJson always writes them in the order car,
 * chart, price.
 */
package ir.dorbenor.home.domain.entity.carPrice.priceInquiry

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

import com.squareup.moshi.Types

class CarPriceInquiryResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CarPriceInquiryResponse>() {
    /**
     * The [JsonReader.Options] instance holding all JSON field/object names.
     */
    private val options = JsonReader.Options.of("car", "chart", "price")
    private val carAdapter = moshi.adapter<Car>(Car::class.java, emptySet(), "car")
    /**
     * The parameterized List<Chart> type makes Moshi read a JSON array element by element with
     * Chart's adapter; an empty array is accepted.
     */
    private val listOfChartAdapter = moshi.adapter<List<Chart>>(Types
        .newParameterizedType(List::class.java, Chart::class.java),
        emptySet(), "chart")
    private val priceAdapter = moshi.adapter<Price>(Price::class.java, emptySet(), "price")

    override fun fromJson(reader: JsonReader): CarPriceInquiryResponse {
        var car: Car? = null
        var chart: List<Chart>? = null
        var price: Price? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Indexes follow the order in options; any other key gives -1.
            when (reader.selectName(options)) {
                0 -> car = carAdapter.fromJson(reader)
                    ?: throw unexpectedNull("car", "car", reader)

                // Only a JSON null fails here, naming the key and the reader's path.
                1 -> chart = listOfChartAdapter.fromJson(reader)
                    ?: throw unexpectedNull("chart", "chart", reader)

                2 -> price = priceAdapter.fromJson(reader)
                    ?: throw unexpectedNull("price", "price", reader)

                -1 -> {
                    // Skipping the full value keeps the reader aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // These checks run after endObject, so an absent key is reported as missing rather than as
        // null.
        return CarPriceInquiryResponse(
            car = car ?: throw missingProperty("car", "car", reader),
            chart = chart ?: throw missingProperty("chart", "chart", reader),
            price = price ?: throw missingProperty("price", "price", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CarPriceInquiryResponse?) {
        // Null is refused here; nullSafe wraps this adapter to emit JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("car")
        carAdapter.toJson(writer, value_.car)
        writer.name("chart")
        listOfChartAdapter.toJson(writer, value_.chart)
        writer.name("price")
        priceAdapter.toJson(writer, value_.price)
        writer.endObject()
    }

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("CarPriceInquiryResponse").append(')')
    }
}
