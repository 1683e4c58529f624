/*
 * Converts EventDataDto to and from a JSON object keyed "Banner URL", "License" and "Target".
 * fromJson matches each key against a fixed name table, collects the values into locals, and
 * builds the DTO only after the object closes. toJson writes all three keys in that same order.
 * "Banner URL" must be present and non-null, while the other two may be missing or null.
 */
package ir.dorbenor.home.domain.entity.banner

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class EventDataDtoJsonAdapter(moshi: Moshi) : JsonAdapter<EventDataDto>() {
  /**
   * The order of these names sets the indices 0, 1 and 2 that fromJson's when branches rely on, so
   * reordering them would swap fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Banner URL", "License",
      "Target")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "bannerUrl")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "License")

  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("EventDataDto").append(')') }

  public override fun fromJson(reader: JsonReader): EventDataDto {
    var bannerUrl: String? = null
    var License: String? = null
    var Target: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          bannerUrl = stringAdapter.fromJson(reader)
          if (bannerUrl == null) {
            // An explicit JSON null for "Banner URL" fails here, before the missing-key check at
            // the end could see it.
            throw Util.unexpectedNull("bannerUrl", "Banner URL", reader)
          }
        }
        1 -> {
          License = nullableStringAdapter.fromJson(reader)
        }
        2 -> {
          Target = nullableStringAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName returns -1 for any key outside the table, so extra keys are consumed and
          // dropped.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent "Banner URL" throws here, while an absent License or Target simply stays null.
    return EventDataDto(
        bannerUrl = bannerUrl ?: throw Util.missingProperty("bannerUrl", "Banner URL", reader),
        License = License,
        Target = Target
    )
  }

  public override fun toJson(writer: JsonWriter, value_: EventDataDto?) {
    if (value_ == null) {
      // A null DTO is rejected rather than written as JSON null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Banner URL")
    stringAdapter.toJson(writer, value_.bannerUrl)
    writer.name("License")
    nullableStringAdapter.toJson(writer, value_.License)
    writer.name("Target")
    nullableStringAdapter.toJson(writer, value_.Target)
    writer.endObject()
  }
}
