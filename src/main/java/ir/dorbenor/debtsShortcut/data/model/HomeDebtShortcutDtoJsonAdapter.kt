/*
 * Converts HomeDebtShortcutDto to and from a JSON object with six keys. One detail adapter serves
 * both main_detail and extra_detail, and one string adapter serves both type and title. fromJson
 * gathers values into nullable locals, then requires type and title to be present. No property has
 * a default, so the constructor is called directly. toJson writes all six keys in a fixed order.
 */
package ir.dorbenor.debtsShortcut.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class HomeDebtShortcutDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<HomeDebtShortcutDto>() {
  /**
   * Indices 0 to 5 follow this order. These are JSON names, so the snake_case keys match here
   * rather than the property names.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "title", "logo",
      "main_detail", "extra_detail", "button")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "logo")

  private val nullableHomeDebtShortcutDetailDtoAdapter:
      JsonAdapter<HomeDebtShortcutDetailDto?> = moshi.adapter(HomeDebtShortcutDetailDto::class.java,
      emptySet(), "mainDetail")

  private val nullableHomeDebtShortcutButtonDtoAdapter:
      JsonAdapter<HomeDebtShortcutButtonDto?> =
      moshi.adapter(HomeDebtShortcutButtonDto::class.java, emptySet(), "button")

  override fun fromJson(reader: JsonReader): HomeDebtShortcutDto {
    var type: String? = null
    var title: String? = null
    var logo: String? = null
    var mainDetail: HomeDebtShortcutDetailDto? = null
    var extraDetail: HomeDebtShortcutDetailDto? = null
    var button: HomeDebtShortcutButtonDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, and for type and title the later value must
      // also be non-null.
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for type fails at once with unexpectedNull, while a missing type key is
          // caught only after endObject, with missingProperty.
          type = stringAdapter.fromJson(reader)
          if (type == null) {
            throw Util.unexpectedNull("type", "type", reader)
          }
        }
        1 -> {
          title = stringAdapter.fromJson(reader)
          if (title == null) {
            throw Util.unexpectedNull("title", "title", reader)
          }
        }
        2 -> logo = nullableStringAdapter.fromJson(reader)
        3 -> mainDetail = nullableHomeDebtShortcutDetailDtoAdapter.fromJson(reader)
        4 -> extraDetail = nullableHomeDebtShortcutDetailDtoAdapter.fromJson(reader)
        5 -> button = nullableHomeDebtShortcutButtonDtoAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"type":"x"} reads without error, but title is still null here, so missingProperty
    // is thrown for title.
    return HomeDebtShortcutDto(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        logo = logo,
        mainDetail = mainDetail,
        extraDetail = extraDetail,
        button = button
    )
  }

  override fun toJson(writer: JsonWriter, value_: HomeDebtShortcutDto?) {
    // Only non-null values are accepted. Callers that may pass null need this adapter wrapped with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("logo")
    nullableStringAdapter.toJson(writer, value_.logo)
    writer.name("main_detail")
    nullableHomeDebtShortcutDetailDtoAdapter.toJson(writer, value_.mainDetail)
    writer.name("extra_detail")
    nullableHomeDebtShortcutDetailDtoAdapter.toJson(writer, value_.extraDetail)
    writer.name("button")
    nullableHomeDebtShortcutButtonDtoAdapter.toJson(writer, value_.button)
    writer.endObject()
  }

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("HomeDebtShortcutDto").append(')') }
}
