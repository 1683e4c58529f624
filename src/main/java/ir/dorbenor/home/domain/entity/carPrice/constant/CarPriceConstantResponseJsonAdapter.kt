/*
 * Converts CarPriceConstantResponse to and from a JSON object with one data field. fromJson scans
 * the keys, passes the data value to a CarPriceConstantData adapter fetched once from Moshi, skips
 * every other key and builds the response after endObject. toJson writes only data.
 */
package ir.dorbenor.home.domain.entity.carPrice.constant

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@SuppressWarnings("unchecked")
class CarPriceConstantResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CarPriceConstantResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val carPriceConstantDataAdapter: JsonAdapter<CarPriceConstantData> = moshi.adapter(CarPriceConstantData::class.java, emptySet(), "data")

  override fun fromJson(reader: JsonReader): CarPriceConstantResponse {
    var data_: CarPriceConstantData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null data value throws unexpectedNull at once; if data appears twice, the
        // later value wins.
        0 -> data_ = carPriceConstantDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_",
            "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This runs only after the whole object is consumed, so a missing data key surfaces as
    // missingProperty here.
    var result: CarPriceConstantResponse = CarPriceConstantResponse(
        data = data_ ?: throw Util.missingProperty("data_", "data", reader)
    )
    return result
  }

  override fun toJson(writer: JsonWriter, value_: CarPriceConstantResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    carPriceConstantDataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }

  override fun toString(): String = buildString(46) {
    append("GeneratedJsonAdapter(").append("CarPriceConstantResponse").append(')')
  }
}
