/*
 * Converts FuelPageDetailDto to and from a JSON object using Moshi's streaming reader and writer.
 * fromJson matches each key against a prebuilt options table, keeps the two doubles in nullable
 * locals and skips any other key. It builds the object only after the closing brace, so a key may
 * appear anywhere in the object. toJson writes both fields in a fixed order through the one shared
 * Double adapter.
 */
package ir.dorbenor.map.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class FuelPageDetailDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FuelPageDetailDto>() {
  /**
   * The index order here is what fromJson's when branches match: 0 is initLatitude and 1 is
   * initLongitude.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("initLatitude", "initLongitude")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
      emptySet(), "initLatitude")

  public override fun fromJson(reader: JsonReader): FuelPageDetailDto {
    var initLatitude: Double? = null
    var initLongitude: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null is rejected here with an unexpected-null error, not treated as missing.
        0 -> initLatitude = doubleAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("initLatitude", "initLatitude", reader)
        1 -> initLongitude = doubleAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("initLongitude", "initLongitude", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null and raises a missing-property error; for
    // example, {"initLatitude":1.0} fails on initLongitude.
    return FuelPageDetailDto(
        initLatitude = initLatitude ?: throw Util.missingProperty("initLatitude", "initLatitude",
            reader),
        initLongitude = initLongitude ?: throw Util.missingProperty("initLongitude", "initLongitude",
            reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: FuelPageDetailDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("initLatitude")
    doubleAdapter.toJson(writer, value_.initLatitude)
    writer.name("initLongitude")
    doubleAdapter.toJson(writer, value_.initLongitude)
    writer.endObject()
  }

  /**
   * The capacity of 39 equals the length of the finished string.
   */
  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("FuelPageDetailDto").append(')')
    }
}
