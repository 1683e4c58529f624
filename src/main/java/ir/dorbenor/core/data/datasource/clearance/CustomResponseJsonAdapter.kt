/*
 * Converts CustomResponse to and from a JSON object holding one string field named message,
 * written in the style of Moshi's generated adapters.
 */
package ir.dorbenor.core.data.datasource.clearance

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CustomResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CustomResponse>() {
  /**
   * Index 0 of these options is message; selectName returns -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("message")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "message")

  public override fun fromJson(reader: JsonReader): CustomResponse {
    var message: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for message fails here, while an absent message key fails after the loop
        // through missingProperty.
        0 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
            "message", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are skipped together with their values, so extra fields in a response do
          // not break parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CustomResponse(
        message = message ?: throw Util.missingProperty("message", "message", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: CustomResponse?) {
    if (value == null) {
      // Null values are rejected; wrapping this adapter with nullSafe lets null be written.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("message")
    stringAdapter.toJson(writer, value.message)
    writer.endObject()
  }

  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("CustomResponse").append(')') }
}
