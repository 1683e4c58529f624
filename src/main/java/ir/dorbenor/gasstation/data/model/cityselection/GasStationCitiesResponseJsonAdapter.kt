/*
 * Converts between JSON objects and GasStationCitiesResponse, and hands each list element to
 * whatever adapter Moshi supplies for GasStationCityDto. Both reading and writing use the single
 * key data.
 */
package ir.dorbenor.gasstation.data.model.cityselection

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class GasStationCitiesResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GasStationCitiesResponse>() {
  /**
   * selectName returns 0 for the key data and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val listOfGasStationCityDtoAdapter: JsonAdapter<List<GasStationCityDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, GasStationCityDto::class.java),
      emptySet(), "data")

  public override fun fromJson(reader: JsonReader): GasStationCitiesResponse {
    var data_: List<GasStationCityDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // data
          data_ = listOfGasStationCityDtoAdapter.fromJson(reader)
          // An explicit JSON null for data fails here, before the object is finished.
          if (data_ == null) {
            throw Util.unexpectedNull("data_", "data", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If data never appeared, data_ is still null and missingProperty raises an error. If the key
    // repeats, the last value wins.
    return GasStationCitiesResponse(
        data = data_ ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: GasStationCitiesResponse?) {
    if (value_ == null) {
      // Null values are rejected here; wrapping the adapter with nullSafe() writes JSON null
      // instead.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    listOfGasStationCityDtoAdapter.toJson(writer, value_.data)
    writer.endObject()
  }

  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("GasStationCitiesResponse").append(')')
  }
}
