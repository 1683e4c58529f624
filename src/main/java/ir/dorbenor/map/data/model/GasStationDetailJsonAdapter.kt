/*
 * Reads and writes GasStationDetail as a JSON object through Moshi. fromJson walks the object key
 * by key, maps each name to an index in the options table and stores the value in a nullable
 * local. The required fields go through stringAdapter and throw on a JSON null, while valueTitle
 * and action use nullableStringAdapter and accept a null. After the object closes, any required
 * local that is still null raises a missing-property error. toJson writes all seven keys in a
 * fixed order and emits null for an empty optional value.
 */
package ir.dorbenor.map.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class GasStationDetailJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GasStationDetail>() {
  /**
   * Positions 0 to 6 must stay in step with the branches of the when in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "icon", "keyTitle",
      "keyColor", "valueTitle", "valueColor", "action")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "valueTitle")

  public override fun fromJson(reader: JsonReader): GasStationDetail {
    var id: String? = null
    var icon: String? = null
    var keyTitle: String? = null
    var keyColor: String? = null
    var valueTitle: String? = null
    var valueColor: String? = null
    var action: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> icon = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("icon", "icon",
            reader)
        2 -> keyTitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("keyTitle",
            "keyTitle", reader)
        3 -> keyColor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("keyColor",
            "keyColor", reader)
        // A null valueTitle and an absent one both end up as null, so neither raises an error.
        4 -> valueTitle = nullableStringAdapter.fromJson(reader)
        5 -> valueColor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("valueColor",
            "valueColor", reader)
        6 -> action = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Dropping both the name and its value keeps the reader positioned on the next key, even
          // when the value is a nested object or array.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GasStationDetail(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        icon = icon ?: throw Util.missingProperty("icon", "icon", reader),
        keyTitle = keyTitle ?: throw Util.missingProperty("keyTitle", "keyTitle", reader),
        keyColor = keyColor ?: throw Util.missingProperty("keyColor", "keyColor", reader),
        valueTitle = valueTitle,
        valueColor = valueColor ?: throw Util.missingProperty("valueColor", "valueColor", reader),
        action = action
    )
  }

  public override fun toJson(writer: JsonWriter, value_: GasStationDetail?) {
    // This adapter writes only non-null objects, so a nullable value needs the nullSafe wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("icon")
    stringAdapter.toJson(writer, value_.icon)
    writer.name("keyTitle")
    stringAdapter.toJson(writer, value_.keyTitle)
    writer.name("keyColor")
    stringAdapter.toJson(writer, value_.keyColor)
    writer.name("valueTitle")
    // The valueTitle and action keys are always written, with a JSON null when empty.
    nullableStringAdapter.toJson(writer, value_.valueTitle)
    writer.name("valueColor")
    stringAdapter.toJson(writer, value_.valueColor)
    writer.name("action")
    nullableStringAdapter.toJson(writer, value_.action)
    writer.endObject()
  }

  /**
   * The capacity of 38 equals the length of the finished string.
   */
  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("GasStationDetail").append(')')
    }
}
