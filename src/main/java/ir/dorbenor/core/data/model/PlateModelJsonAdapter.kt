/*
 * Reads and writes a PlateModel as a JSON object whose four keys are all required strings.
 * fromJson fills nullable locals in any key order and rejects failures at two points. An explicit
 * null fails as soon as it is read, and a key that never appeared fails only after the object
 * ends. toJson always writes all four keys in a fixed order.
 */
package ir.dorbenor.core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class PlateModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PlateModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("first", "last", "char", "state")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "first")

  public override fun fromJson(reader: JsonReader): PlateModel {
    reader.beginObject()
    var first: String? = null
    var last: String? = null
    var char: String? = null
    var state: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null is rejected here with an error naming the field; for example,
        // {"first":null} fails at this branch before the rest of the object is read.
        0 -> first = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("first",
            "first", reader)
        1 -> last = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("last", "last",
            reader)
        2 -> char = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("char", "char",
            reader)
        3 -> state = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state", "state",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its value drops an unknown key even when its value is a
          // nested object or array.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absent keys are caught only here: if state never appeared, missingProperty throws even
    // though first, last and char were read.
    return PlateModel(
        first = first ?: throw Util.missingProperty("first", "first", reader),
        last = last ?: throw Util.missingProperty("last", "last", reader),
        char = char ?: throw Util.missingProperty("char", "char", reader),
        state = state ?: throw Util.missingProperty("state", "state", reader),
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PlateModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("first")
    stringAdapter.toJson(writer, value_.first)
    writer.name("last")
    stringAdapter.toJson(writer, value_.last)
    writer.name("char")
    stringAdapter.toJson(writer, value_.char)
    writer.name("state")
    stringAdapter.toJson(writer, value_.state)
    writer.endObject()
  }

  public override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("PlateModel").append(')') }
}
