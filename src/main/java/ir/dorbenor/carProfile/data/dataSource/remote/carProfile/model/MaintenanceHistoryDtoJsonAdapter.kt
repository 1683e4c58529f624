/*
 * Converts a MaintenanceHistoryDto to and from JSON with Moshi. Each property has its own adapter,
 * fetched once at construction: a String adapter shared by title and titleColor, and
 * Moshi-resolved adapters for the button, the default layout and the item list. fromJson sends
 * each recognized key to its adapter and checks for missing keys after the object closes. toJson
 * writes all five properties in declaration order.
 */
package ir.dorbenor.carProfile.data.dataSource.remote.carProfile.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import ir.dorbenor.carProfile.data.dataSource.remote.model.ButtonDto

public class MaintenanceHistoryDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MaintenanceHistoryDto>() {
  /**
   * The position of each key here must match its when branch in fromJson, from 0 for title to 4
   * for mainItems.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "titleColor", "button",
      "defaultItems", "mainItems")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  /**
   * Parsing of nested objects is handed to the adapter Moshi returns for that type. Errors inside
   * button or defaultItems therefore come from that adapter, not from this one.
   */
  private val buttonDtoAdapter: JsonAdapter<ButtonDto> = moshi.adapter(ButtonDto::class.java,
      emptySet(), "button")

  private val maintenanceHistoryDefaultLayoutDtoAdapter: JsonAdapter<MaintenanceHistoryDefaultLayoutDto>
      = moshi.adapter(MaintenanceHistoryDefaultLayoutDto::class.java, emptySet(), "defaultItems")

  /**
   * A class literal cannot carry List's element type, so the parameterized
   * List<MaintenanceHistoryItemDto> type is built here. Moshi can then give back a list adapter
   * that parses each element as an item DTO.
   */
  private val listOfMaintenanceHistoryItemDtoAdapter:
      JsonAdapter<List<MaintenanceHistoryItemDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      MaintenanceHistoryItemDto::class.java), emptySet(), "mainItems")

  public override fun fromJson(reader: JsonReader): MaintenanceHistoryDto? {
    var title: String? = null
    var titleColor: String? = null
    var button: ButtonDto? = null
    var defaultItems: MaintenanceHistoryDefaultLayoutDto? = null
    var mainItems: List<MaintenanceHistoryItemDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        1 -> titleColor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("titleColor",
            "titleColor", reader)
        2 -> button = buttonDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("button",
            "button", reader)
        // A null result from a nested adapter, such as a JSON null for defaultItems or mainItems,
        // is rejected just like a null string. An empty array for mainItems is accepted and gives
        // an empty list.
        3 -> defaultItems = maintenanceHistoryDefaultLayoutDtoAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("defaultItems", "defaultItems", reader)
        4 -> mainItems = listOfMaintenanceHistoryItemDtoAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("mainItems", "mainItems", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value for an unknown key, including any nested object or
          // array, so the loop continues at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each required property throws if its key never appeared. The check order follows the
    // constructor arguments, so with both title and button absent, the error names title.
    return MaintenanceHistoryDto(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        titleColor = titleColor ?: throw Util.missingProperty("titleColor", "titleColor",
            reader),
        button = button ?: throw Util.missingProperty("button", "button", reader),
        defaultItems = defaultItems ?: throw Util.missingProperty("defaultItems", "defaultItems",
            reader),
        mainItems = mainItems ?: throw Util.missingProperty("mainItems", "mainItems", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: MaintenanceHistoryDto?): Unit {
    // Null is rejected here instead of being written as a JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("titleColor")
    stringAdapter.toJson(writer, value_.titleColor)
    writer.name("button")
    buttonDtoAdapter.toJson(writer, value_.button)
    writer.name("defaultItems")
    maintenanceHistoryDefaultLayoutDtoAdapter.toJson(writer, value_.defaultItems)
    writer.name("mainItems")
    listOfMaintenanceHistoryItemDtoAdapter.toJson(writer, value_.mainItems)
    writer.endObject()
  }

  /**
   * 21 prefix characters, plus the 21-character type name, plus 1 parenthesis gives the 43
   * reserved.
   */
  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("MaintenanceHistoryDto").append(')') }
}
