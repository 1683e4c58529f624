/*
 * Reads and writes CityCategory JSON with Moshi, handing the items list and the name to adapters
 * taken from the given Moshi instance. fromJson walks the object once, keeps the last value seen
 * for each known key and skips unknown keys. It builds the category only if both keys appeared.
 * toJson always writes items and then name.
 */
package ir.dorbenor.citySelection.domain.entity.citiesResponse

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import ir.dorbenor.core.data.model.CityModel

internal class CityCategoryJsonAdapter(moshi: Moshi) : JsonAdapter<CityCategory>() {
  /**
   * The order matters: selectName returns 0 for "items" and 1 for "name", and the when branches
   * rely on those indexes.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("items", "name")

  private val listOfCityModelAdapter: JsonAdapter<List<CityModel>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CityModel::class.java),
      emptySet(), "items")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  public override fun fromJson(reader: JsonReader): CityCategory {
    var items: List<CityModel>? = null
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key that is present but holds null fails here with unexpectedNull, apart from a
        // missing key, which fails after the loop.
        0 -> items = listOfCityModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items",
            "items", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"name":"A"} ends the loop with items still null, so missingProperty is thrown
    // for items.
    return CityCategory(
        items = items ?: throw Util.missingProperty("items", "items", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: CityCategory?) {
    // A null value is rejected here; wrapping the adapter with nullSafe() lets null be written.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("items")
    listOfCityModelAdapter.toJson(writer, value.items)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.endObject()
  }

  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("CityCategory").append(')') }
}
