/*
 * Converts GasStationCityDto to and from a JSON object with the keys id, name, default_latitude
 * and default_longitude. fromJson gathers each field into a nullable local while it scans keys in
 * any order, and builds the object only after the closing brace, so missing fields are reported
 * only after the whole object has been read. toJson always writes the four keys in the same order.
 */
package ir.dorbenor.gasstation.data.model.cityselection

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class GasStationCityDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GasStationCityDto>() {
  /**
   * The position of each name in this list is the branch number that selectName returns in
   * fromJson, so reordering it changes which field a key fills.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "default_latitude",
      "default_longitude")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
      "defaultLatitude")

  public override fun fromJson(reader: JsonReader): GasStationCityDto {
    var id_: Int? = null
    var name_: String? = null
    var defaultLatitude_: Double? = null
    var defaultLongitude_: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, so {"id":1,"id":2} yields id 2.
      when (reader.selectName(options)) {
        0 -> {
          // id
          id_ = intAdapter.fromJson(reader)
          // An explicit JSON null fails here with unexpectedNull, which names both the Kotlin
          // property and the JSON key.
          if (id_ == null) {
            throw Util.unexpectedNull("id", "id", reader)
          }
        }
        1 -> {
          // name
          name_ = stringAdapter.fromJson(reader)
          if (name_ == null) {
            throw Util.unexpectedNull("name", "name", reader)
          }
        }
        2 -> {
          // default_latitude
          defaultLatitude_ = doubleAdapter.fromJson(reader)
          if (defaultLatitude_ == null) {
            throw Util.unexpectedNull("defaultLatitude", "default_latitude", reader)
          }
        }
        3 -> {
          // default_longitude
          defaultLongitude_ = doubleAdapter.fromJson(reader)
          if (defaultLongitude_ == null) {
            throw Util.unexpectedNull("defaultLongitude", "default_longitude", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its value keeps the reader on the next key, so extra fields
          // in the input are ignored.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are checked in property order, so an object that has only a name reports id
    // first.
    return GasStationCityDto(
        id = id_ ?: throw Util.missingProperty("id", "id", reader),
        name = name_ ?: throw Util.missingProperty("name", "name", reader),
        defaultLatitude = defaultLatitude_ ?: throw Util.missingProperty("defaultLatitude",
            "default_latitude", reader),
        defaultLongitude = defaultLongitude_ ?: throw Util.missingProperty("defaultLongitude",
            "default_longitude", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: GasStationCityDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("default_latitude")
    doubleAdapter.toJson(writer, value_.defaultLatitude)
    writer.name("default_longitude")
    doubleAdapter.toJson(writer, value_.defaultLongitude)
    writer.endObject()
  }

  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("GasStationCityDto").append(')')
  }
}
