/*
 * Converts MenuResponse to and from a JSON object whose only recognised key is data, which holds a
 * list of MenuDataR. Any other keys are skipped. The list and each of its elements are handled by
 * an adapter that Moshi builds for the parameterized type.
 */
package ir.dorbenor.home.domain.entity.menu

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types

public class MenuResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MenuResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  /**
   * Building List<MenuDataR> as a parameterized type lets Moshi parse each array element as
   * MenuDataR instead of as an untyped value.
   */
  private val listOfMenuDataRAdapter: JsonAdapter<List<MenuDataR>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MenuDataR::class.java), emptySet(),
      "data")

  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("MenuResponse").append(')') }

  public override fun fromJson(reader: JsonReader): MenuResponse {
    var data_: List<MenuDataR>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null data value throws here, while an empty array is accepted as an empty list.
        0 -> data_ = listOfMenuDataRAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_",
            "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A response with no data key fails here, after the whole object has been read.
    return MenuResponse(
        data = data_ ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: MenuResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    listOfMenuDataRAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
