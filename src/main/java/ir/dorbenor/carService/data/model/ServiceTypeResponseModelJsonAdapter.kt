/*
 * Reads and writes a ServiceTypeResponseModel whose only JSON field, "data", is an array of
 * strings. The strings are delegated to a Moshi List<String> adapter looked up once per instance.
 * fromJson keeps the "data" value, discards unrecognised keys together with their values, and
 * requires the key to be present and non-null. toJson produces a single-key object and throws on a
 * null model.
 */
package ir.dorbenor.carService.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class ServiceTypeResponseModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<ServiceTypeResponseModel>() {
  /**
   * selectName maps "data" to index 0; every other key gives -1 and falls into the skip branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "data")

  /**
   * FROM JSON to KOTLIN OBJECT
   */
  public override fun fromJson(reader: JsonReader): ServiceTypeResponseModel {
    // Null here after the loop means the key never appeared, which is reported as a missing
    // property.
    var data: List<String>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated "data" key overwrites the earlier list; an explicit null throws
        // unexpectedNull.
        0 -> data = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_",
            "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ServiceTypeResponseModel(
        data = data ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  /**
   * FROM KOTLIN OBJECT to JSON
   */
  public override fun toJson(writer: JsonWriter, value_: ServiceTypeResponseModel?) {
    // Callers that need null written as JSON null must wrap this adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    listOfStringAdapter.toJson(writer, value_.data)
    writer.endObject()
  }

  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("ServiceTypeResponseModel").append(')')
    }
}
