/*
 * Converts PercentageDetailsDto to and from a JSON object. fromJson drops each known key into a
 * nullable local, then builds the DTO after endObject and throws if a required string is null or
 * absent. toJson writes all four keys in a fixed order. Two string adapters from the same Moshi
 * instance keep the three required fields apart from the optional icon.
 */
package ir.dorbenor.marketView.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class PercentageDetailsDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<PercentageDetailsDto>() {
  /**
   * Indexes 0..3 follow this order and must match the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("backgroundColor", "icon",
      "priceChangePercentage", "textColor")

  /**
   * Serves backgroundColor, priceChangePercentage and textColor, though only the first field name
   * is passed.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "backgroundColor")

  /**
   * Same String type as stringAdapter but typed nullable, so a JSON null for icon comes back as
   * null instead of being rejected.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "icon")

  override fun fromJson(reader: JsonReader): PercentageDetailsDto {
    var backgroundColor: String? = null
    var icon: String? = null
    var priceChangePercentage: String? = null
    var textColor: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // An explicit null for a required key throws unexpectedNull here, naming the key and the
      // reader path.
      when (reader.selectName(options)) {
        0 -> backgroundColor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("backgroundColor",
            "backgroundColor", reader)
        // Null is accepted, and if the key never appears icon just stays null.
        1 -> icon = nullableStringAdapter.fromJson(reader)
        2 -> priceChangePercentage = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("priceChangePercentage",
            "priceChangePercentage", reader)
        3 -> textColor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("textColor",
            "textColor", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the whole value keeps the reader aligned on the next key, even for nested
          // objects or arrays.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Arguments are checked in order, so {"icon":"x"} fails on backgroundColor first.
    return PercentageDetailsDto(
        backgroundColor = backgroundColor ?: throw Util.missingProperty("backgroundColor",
            "backgroundColor", reader),
        icon = icon,
        priceChangePercentage = priceChangePercentage ?: throw Util.missingProperty("priceChangePercentage",
            "priceChangePercentage", reader),
        textColor = textColor ?: throw Util.missingProperty("textColor", "textColor", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PercentageDetailsDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("backgroundColor")
    stringAdapter.toJson(writer, value_.backgroundColor)
    writer.name("icon")
    // Goes through the nullable adapter, so a null icon is passed on as a null value rather than
    // throwing.
    nullableStringAdapter.toJson(writer, value_.icon)
    writer.name("priceChangePercentage")
    stringAdapter.toJson(writer, value_.priceChangePercentage)
    writer.name("textColor")
    stringAdapter.toJson(writer, value_.textColor)
    writer.endObject()
  }

  /**
   * Capacity 42 is the exact length of "GeneratedJsonAdapter(PercentageDetailsDto)".
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("PercentageDetailsDto").append(')')
    }
}
