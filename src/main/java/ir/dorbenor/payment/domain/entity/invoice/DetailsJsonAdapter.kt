/*
 * Decodes and encodes Details from a flat JSON object whose keys match the property names. Unknown
 * keys are skipped, and a repeated key overwrites the earlier value. Every property except details
 * must be present and non-null, or decoding throws. Encoding writes the six keys in declaration
 * order.
 */
package ir.dorbenor.payment.domain.entity.invoice

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DetailsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Details>() {
  private val options: JsonReader.Options = JsonReader.Options.of("date", "details", "id", "price", "title", "type")

  /**
   * This one String adapter is shared by the four required string properties: date, id, title and
   * type.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "date")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "details")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "price")

  override fun fromJson(reader: JsonReader): Details? {
    reader.beginObject()

    var date: String? = null
    var details: String? = null
    var id: String? = null
    var price: Int? = null
    var title: String? = null
    var type: String? = null
    while (reader.hasNext()) {
      // selectName gives the key's index in options, or -1 for a key not listed there.
      when (reader.selectName(options)) {
          -1 -> {
              reader.skipName()
              reader.skipValue()
          }

          0 -> {
              date = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "date", reader)
          }

        // An absent key and an explicit null both leave details null.
        1 -> details = nullableStringAdapter.fromJson(reader)

        2 -> {
            id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }

        3 ->
            price =
            intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price", "price", reader)

        4 ->
            title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)

        5 ->
            type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
      }
    }
    reader.endObject()
    // Presence is checked only after the object closes. An explicit null fails at its key with
    // unexpectedNull, while an absent key fails here with missingProperty.
    return Details(
        date = date ?: throw Util.missingProperty("date", "date", reader),
            details = details,
        id = id ?: throw Util.missingProperty("id", "id", reader),
        price = price ?: throw Util.missingProperty("price", "price", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader),
    )
  }

  override fun toJson(writer: JsonWriter, value_: Details?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("date")
    stringAdapter.toJson(writer, value_.date)
    writer.name("details")
    nullableStringAdapter.toJson(writer, value_.details)
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("price")
    intAdapter.toJson(writer, value_.price)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.endObject()
  }

  /**
   * 29 is the exact length of "GeneratedJsonAdapter(Details)".
   */
  override fun toString(): String = buildString(29) {
    append("GeneratedJsonAdapter(").append("Details").append(')')
  }
}
