/*
 * Converts FormItemSheetContentDto to and from JSON, mapping the Kotlin property items to the JSON
 * name "item". The list adapter is built from a parameterized List<ServiceFormSheetItemDto> type,
 * so Moshi decodes each element with the element type's own adapter. fromJson reads fields in any
 * order, skips unknown names, and throws if title or item is missing or null. An empty array still
 * yields an empty list. toJson writes title and then item.
 */
package ir.dorbenor.carProfile.data.dataSource.remote.carProfileDetail.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import ir.dorbenor.carProfile.data.dataSource.remote.model.TextDto

public class FormItemSheetContentDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FormItemSheetContentDto>() {
  /**
   * The options hold JSON names, so index 1 matches "item", not the property name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "item")

  private val textDtoAdapter: JsonAdapter<TextDto> = moshi.adapter<TextDto>(TextDto::class.java,
      emptySet(), "title")

  /**
   * Types.newParameterizedType is needed because List::class.java alone loses the element type to
   * erasure.
   */
  private val listOfServiceFormSheetItemDtoAdapter:
      JsonAdapter<List<ServiceFormSheetItemDto>> =
      moshi.adapter<List<ServiceFormSheetItemDto>>(Types.newParameterizedType(List::class.java,
      ServiceFormSheetItemDto::class.java), emptySet(), "items")

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("FormItemSheetContentDto").append(')')
    }

  override fun fromJson(reader: JsonReader): FormItemSheetContentDto {
    var title: TextDto? = null
    var items: List<ServiceFormSheetItemDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> title = textDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        // Errors report both names, for example the property "items" and the JSON key "item",
        // which makes a failure easier to trace.
        1 -> items = listOfServiceFormSheetItemDtoAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("items", "item", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return FormItemSheetContentDto(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        items = items ?: throw Util.missingProperty("items", "item", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: FormItemSheetContentDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    textDtoAdapter.toJson(writer, value_.title)
    writer.name("item")
    listOfServiceFormSheetItemDtoAdapter.toJson(writer, value_.items)
    writer.endObject()
  }
}
