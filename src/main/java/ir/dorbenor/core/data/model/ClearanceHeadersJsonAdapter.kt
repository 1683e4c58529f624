/*
 * Reads and writes ClearanceHeaders as a flat JSON object with four string-valued keys, using one
 * nullable String adapter for all of them. fromJson fills local variables by matching names
 * against options and skipping any others, then builds the object after endObject. toJson writes
 * the keys in the same order as options.
 */
package ir.dorbenor.core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ClearanceHeadersJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ClearanceHeaders>() {
  /**
   * "car.license" is matched as a single literal key that contains a dot, not as a license field
   * nested inside a car object.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("car.license", "title", "price",
      "created_at")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "carLicense")

  override fun fromJson(reader: JsonReader): ClearanceHeaders {
    var carLicense: String? = null
    var title: String? = null
    var price: String? = null
    var createdAt: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> carLicense = nullableStringAdapter.fromJson(reader)
        1 -> title = nullableStringAdapter.fromJson(reader)
        2 -> price = nullableStringAdapter.fromJson(reader)
        3 -> createdAt = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ClearanceHeaders(
        carLicense = carLicense,
        title = title,
        price = price,
        createdAt = createdAt
    )
  }

  override fun toJson(writer: JsonWriter, value_: ClearanceHeaders?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // When the writer's serializeNulls is off, a null property is dropped together with its key
    // instead of being written as JSON null.
    writer.beginObject()
    writer.name("car.license")
    nullableStringAdapter.toJson(writer, value_.carLicense)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("price")
    nullableStringAdapter.toJson(writer, value_.price)
    writer.name("created_at")
    nullableStringAdapter.toJson(writer, value_.createdAt)
    writer.endObject()
  }

  /**
   * 38 = 21 + 16 + 1 characters.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("ClearanceHeaders").append(')') }
}
