/*
 * Converts CarWashDetail to and from JSON with Moshi. fromJson walks the object's names once and
 * matches each against a fixed option list, holding values in local variables. It then builds the
 * object, failing if a required property never appeared. toJson writes all seven properties back
 * in a fixed order, using two string adapters taken from the Moshi instance at construction.
 */
package ir.dorbenor.carwash.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CarWashDetailJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CarWashDetail>() {
  /**
   * The index of each name here is its branch number in fromJson's when, e.g. "valueTitle" is 4,
   * so reordering this list means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "icon", "keyTitle",
      "keyColor", "valueTitle", "valueColor", "action")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * Same String type as stringAdapter but typed nullable, so an explicit JSON null yields null
   * instead of an error.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "valueTitle")

  override fun fromJson(reader: JsonReader): CarWashDetail {
    var id: String? = null
    var icon: String? = null
    var keyTitle: String? = null
    var keyColor: String? = null
    var valueTitle: String? = null
    var valueColor: String? = null
    var action: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // A name given twice keeps its last value. An explicit null for a required field throws
      // through unexpectedNull, while an absent one is caught later by missingProperty.
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> icon = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("icon", "icon",
            reader)
        2 -> keyTitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("keyTitle",
            "keyTitle", reader)
        3 -> keyColor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("keyColor",
            "keyColor", reader)
        4 -> valueTitle = nullableStringAdapter.fromJson(reader)
        5 -> valueColor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("valueColor",
            "valueColor", reader)
        6 -> action = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName leaves an unmatched name unread, so both the name and its value are skipped
          // to reach the next name; unknown fields of any shape are ignored.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CarWashDetail(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        icon = icon ?: throw Util.missingProperty("icon", "icon", reader),
        keyTitle = keyTitle ?: throw Util.missingProperty("keyTitle", "keyTitle", reader),
        keyColor = keyColor ?: throw Util.missingProperty("keyColor", "keyColor", reader),
        valueTitle = valueTitle,
        valueColor = valueColor ?: throw Util.missingProperty("valueColor", "valueColor", reader),
        action = action
    )
  }

  override fun toJson(writer: JsonWriter, value_: CarWashDetail?) {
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
    nullableStringAdapter.toJson(writer, value_.valueTitle)
    writer.name("valueColor")
    stringAdapter.toJson(writer, value_.valueColor)
    writer.name("action")
    nullableStringAdapter.toJson(writer, value_.action)
    writer.endObject()
  }

  /**
   * Capacity 35 is the exact length of "GeneratedJsonAdapter(CarWashDetail)": 21 + 13 + 1.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("CarWashDetail").append(')') }
}
