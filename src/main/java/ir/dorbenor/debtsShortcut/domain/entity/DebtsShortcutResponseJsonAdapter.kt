/*
 * Converts DebtsShortcutResponse to and from a JSON object whose only known key is "car-debts".
 * Reading walks the object's names, hands the matching value to a shared List<String> adapter and
 * skips any other key. Writing emits that single key through the same adapter. The property must
 * be present and non-null, or reading throws.
 */
package ir.dorbenor.debtsShortcut.domain.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import com.squareup.moshi.Types

public class DebtsShortcutResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DebtsShortcutResponse>() {
  /**
   * selectName returns 0 for "car-debts" and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("car-debts")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "carDebtsShortcut")

  public override fun fromJson(reader: JsonReader): DebtsShortcutResponse {
    var carDebtsShortcut: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws here, and a repeated key overwrites the earlier value.
        0 -> carDebtsShortcut = listOfStringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("carDebtsShortcut", "car-debts", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DebtsShortcutResponse(
        carDebtsShortcut = carDebtsShortcut ?: throw Util.missingProperty("carDebtsShortcut",
            "car-debts", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: DebtsShortcutResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("car-debts")
    listOfStringAdapter.toJson(writer, value_.carDebtsShortcut)
    writer.endObject()
  }

  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("DebtsShortcutResponse").append(')') }
}
