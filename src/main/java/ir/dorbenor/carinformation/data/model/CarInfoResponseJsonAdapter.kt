/*
 * Reads and writes CarInfoResponse as a JSON object with the keys config and constants, handing
 * each value to the Moshi adapter for its type. fromJson loops over the keys, fills two nullable
 * locals and checks that both are present once the object ends. toJson rejects null and writes
 * both keys in a fixed order.
 */
package ir.dorbenor.carinformation.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CarInfoResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CarInfoResponse>() {
  /**
   * Index 0 is config and index 1 is constants, matching the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("config", "constants")

  private val carInfoConfigDataAdapter: JsonAdapter<CarInfoConfigData> =
      moshi.adapter(CarInfoConfigData::class.java, emptySet(), "config")

  /**
   * For CarInfoConstantData, Moshi returns CarInfoConstantDataJsonAdapter, so a missing or null
   * list inside constants also fails this whole parse.
   */
  private val carInfoConstantDataAdapter: JsonAdapter<CarInfoConstantData> =
      moshi.adapter(CarInfoConstantData::class.java, emptySet(), "constants")

  /**
   * A capacity of 37 is the exact length of GeneratedJsonAdapter(CarInfoResponse): 21 characters,
   * plus 15, plus 1.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("CarInfoResponse").append(')') }

  override fun fromJson(reader: JsonReader): CarInfoResponse {
    var config: CarInfoConfigData? = null
    var constants: CarInfoConstantData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> config = carInfoConfigDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("config",
            "config", reader)
        1 -> constants = carInfoConstantDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "constants", "constants", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are skipped whole, so extra top-level fields are ignored.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If either key is absent, missingProperty is thrown instead of a partial object being
    // returned.
    return CarInfoResponse(
        config = config ?: throw Util.missingProperty("config", "config", reader),
        constants = constants ?: throw Util.missingProperty("constants", "constants", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CarInfoResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("config")
    carInfoConfigDataAdapter.toJson(writer, value_.config)
    writer.name("constants")
    carInfoConstantDataAdapter.toJson(writer, value_.constants)
    writer.endObject()
  }
}
