/*
 * Converts CarPriceInquiryResponse to and from a JSON object with the keys car, chart and price.
 * Each value goes through a Moshi adapter that the constructor obtains once. Reading gathers each
 * field into a nullable local and skips unknown keys. The object is built only after the closing
 * brace, so a missing field or a null value fails there. Writing names the three keys in a fixed
 * order.
 */
package ir.dorbenor.carService.domain.entities.carPrice

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * A generated adapter for [CarPriceInquiryResponse].
 */
class CarPriceInquiryResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CarPriceInquiryResponse>() {
  /**
   * The index order must match the when branches in fromJson: car is 0, chart is 1 and price is 2.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("car", "chart", "price")

  private val carAdapter: JsonAdapter<Car> = moshi.adapter(Car::class.java, emptySet(), "car")

  private val listOfChartAdapter: JsonAdapter<List<Chart>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Chart::class.java), emptySet(),
      "chart")

  private val priceAdapter: JsonAdapter<Price> = moshi.adapter(Price::class.java, emptySet(),
      "price")

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("CarPriceInquiryResponse").append(')') }

  override fun fromJson(reader: JsonReader): CarPriceInquiryResponse {
    var car: Car? = null
    var chart: List<Chart>? = null
    var price: Price? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, so the last occurrence wins.
      when (reader.selectName(options)) {
        // An explicit JSON null fails at once, which is a separate check from the missing-key
        // check after the loop.
        0 -> car = carAdapter.fromJson(reader) ?: throw Util.unexpectedNull("car", "car", reader)
        1 -> chart = listOfChartAdapter.fromJson(reader) ?: throw Util.unexpectedNull("chart",
            "chart", reader)
        2 -> price = priceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price", "price",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null, and this throws a missing-property error
    // that names it.
    return CarPriceInquiryResponse(
        car = car ?: throw Util.missingProperty("car", "car", reader),
        chart = chart ?: throw Util.missingProperty("chart", "chart", reader),
        price = price ?: throw Util.missingProperty("price", "price", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CarPriceInquiryResponse?) {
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
}
