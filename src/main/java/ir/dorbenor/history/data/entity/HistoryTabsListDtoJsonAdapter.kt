/*
 * Converts HistoryTabsListDto to and from JSON by reading or writing its single data key. The
 * entries in that key are delegated to a list adapter whose elements are HistoryTabItemDto, so the
 * whole nested tree is parsed or written by one call here. Any other key at this level is skipped.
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
public class HistoryTabsListDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<HistoryTabsListDto>() {
  /**
   * data is index 0, the only branch selectName can match here.
   */
  private val options: Options = Options.of("data")

  private val listOfHistoryTabItemDtoAdapter: JsonAdapter<List<HistoryTabItemDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, HistoryTabItemDto::class.java),
      emptySet(), "data")

  public override fun fromJson(reader: JsonReader): HistoryTabsListDto {
    var data: List<HistoryTabItemDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Unlike sub_items, data must be present and non-null: both {"data":null} and {} throw. An
        // empty array is accepted.
        0 -> data = listOfHistoryTabItemDtoAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("data_", "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reached only after every key is consumed, so a missing data is reported at the end of the
    // object.
    return HistoryTabsListDto(
        data = data ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  @Suppress("RedundantVisibilityModifier", "LocalVariableName", "RedundantSemicolon",
      "RedundantUnitReturnType", "UnnecessaryOptInAnnotation",
      "ObjectLiteralToLambda", "ClassName", "REDUNDANT_PROJECTION",
      "DEPRECATION")
  public override fun toJson(writer: JsonWriter, value_: HistoryTabsListDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    // The list adapter writes each element through the item adapter, recursing into sub_items.
    listOfHistoryTabItemDtoAdapter.toJson(writer, value_.data)
    writer.endObject()
  }

  /**
   * 40 is the exact length of GeneratedJsonAdapter(HistoryTabsListDto): 20 + 1 + 18 + 1.
   */
  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter").append('(').append("HistoryTabsListDto").append(')')
      }
}
