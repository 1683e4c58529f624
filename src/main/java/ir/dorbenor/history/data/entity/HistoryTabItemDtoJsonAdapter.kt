/*
 * Converts HistoryTabItemDto to and from JSON with Moshi's streaming reader and writer. fromJson
 * reads keys in any order into local nullable slots and builds the DTO only after endObject. An
 * explicit null fails at once, but an absent required key fails only after the whole object is
 * read. Nested sub_items go through a list adapter from the same Moshi instance, whose elements
 * resolve back to this generated adapter, so each level of the tree is handled in turn.
 */
package ir.dorbenor.history.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("RedundantVisibilityModifier", "LocalVariableName", "RedundantSemicolon",
    "RedundantUnitReturnType", "UnnecessaryOptInAnnotation",
    "ObjectLiteralToLambda", "ClassName", "REDUNDANT_PROJECTION",
    "DEPRECATION")
public class HistoryTabItemDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<HistoryTabItemDto>() {
  /**
   * The position of each name is the number selectName returns in fromJson, so reordering this
   * list means reordering the when branches too.
   */
  private val options: Options = Options.of("key", "name", "target_target", "target_type",
      "sub_items")

  /**
   * One String adapter serves all four text fields. It yields null for a JSON null, which every
   * caller below rejects with unexpectedNull.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "key")

  private val nullableListOfHistoryTabItemDtoAdapter: JsonAdapter<List<HistoryTabItemDto>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, HistoryTabItemDto::class.java),
      emptySet(), "subItems")

  @Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
  public override fun fromJson(reader: JsonReader): HistoryTabItemDto {
    var key: String? = null
    var name: String? = null
    var routeTarget: String? = null
    var routeType: String? = null
    var subItems: List<HistoryTabItemDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key",
            reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        2 -> routeTarget = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("routeTarget",
            "target_target", reader)
        3 -> routeType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("routeType",
            "target_type", reader)
        // sub_items has no null check, so a JSON null and a missing key both leave subItems null.
        4 -> subItems = nullableListOfHistoryTabItemDtoAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"key":"a","name":"b","target_type":"c"} gets through the loop, but throws
    // missingProperty for routeTarget here.
    return HistoryTabItemDto(
        key = key ?: throw Util.missingProperty("key", "key", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        routeTarget = routeTarget ?: throw Util.missingProperty("routeTarget", "target_target",
            reader),
        routeType = routeType ?: throw Util.missingProperty("routeType", "target_type", reader),
        subItems = subItems,
    )
  }

  @Suppress("RedundantVisibilityModifier", "LocalVariableName", "RedundantSemicolon",
      "RedundantUnitReturnType", "UnnecessaryOptInAnnotation",
      "ObjectLiteralToLambda", "ClassName", "REDUNDANT_PROJECTION",
      "DEPRECATION")
  public override fun toJson(writer: JsonWriter, value_: HistoryTabItemDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("key")
    stringAdapter.toJson(writer, value_.key)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("target_target")
    stringAdapter.toJson(writer, value_.routeTarget)
    writer.name("target_type")
    stringAdapter.toJson(writer, value_.routeType)
    writer.name("sub_items")
    // A null subItems is handed to the nullable list adapter rather than skipped here.
    nullableListOfHistoryTabItemDtoAdapter.toJson(writer, value_.subItems)
    writer.endObject()
  }

  /**
   * Capacity 39 is the exact length of the built text: 20 for GeneratedJsonAdapter, 17 for
   * HistoryTabItemDto, plus two brackets.
   */
  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter").append('(').append("HistoryTabItemDto").append(')') }
}
