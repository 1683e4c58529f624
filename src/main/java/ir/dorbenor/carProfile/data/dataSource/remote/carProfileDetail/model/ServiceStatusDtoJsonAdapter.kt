/*
 * Reads and writes ServiceStatusDto as JSON with Moshi. One String adapter serves both colour
 * fields and one TextDto adapter serves status and title, both taken from the Moshi instance at
 * construction. fromJson collects the fields in any order and skips unknown keys. It throws if any
 * of the four is JSON null or absent. toJson emits the four names in a fixed order and rejects a
 * null value.
 */
package ir.dorbenor.carProfile.data.dataSource.remote.carProfileDetail.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import ir.dorbenor.carProfile.data.dataSource.remote.model.TextDto

class ServiceStatusDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ServiceStatusDto>() {
  /**
   * selectName returns the position in this list, so its order must match the numbered branches in
   * fromJson; reordering only one of them would assign values to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("backgroundColor",
      "borderColor", "status", "title")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "backgroundColor")

  private val textDtoAdapter: JsonAdapter<TextDto> = moshi.adapter(TextDto::class.java,
      emptySet(), "status")

  override fun fromJson(reader: JsonReader): ServiceStatusDto {
    var backgroundColor: String? = null
    var borderColor: String? = null
    var status: TextDto? = null
    var title: TextDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws here at once, giving a different error from an absent key,
        // which is only caught after endObject.
        0 -> backgroundColor = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("backgroundColor", "backgroundColor", reader)

        1 -> borderColor = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("borderColor", "borderColor", reader)

        2 -> status = textDtoAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("status", "status", reader)

        3 -> title = textDtoAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("title", "title", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The presence checks run after the whole object is consumed; a key repeated in the input
    // keeps the last value read.
    return ServiceStatusDto(
        backgroundColor = backgroundColor ?: throw
            Util.missingProperty("backgroundColor", "backgroundColor", reader),
        borderColor = borderColor ?: throw
            Util.missingProperty("borderColor", "borderColor", reader),
        status = status ?: throw Util.missingProperty("status", "status", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ServiceStatusDto?) {
    // Wrapping this adapter with nullSafe writes JSON null for a null value instead of reaching
    // this throw.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("backgroundColor")
    stringAdapter.toJson(writer, value_.backgroundColor)
    writer.name("borderColor")
    stringAdapter.toJson(writer, value_.borderColor)
    writer.name("status")
    textDtoAdapter.toJson(writer, value_.status)
    writer.name("title")
    textDtoAdapter.toJson(writer, value_.title)
    writer.endObject()
  }

  /**
   * Capacity 38 equals the length of the built text: 21 + 16 + 1 characters.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("ServiceStatusDto").append(')') }
}
