/*
 * Converts FuelChartTimeIntervalItemDto to and from a JSON object keyed "id" and "value", using
 * adapters fetched from Moshi once at construction. fromJson stores each key in a nullable local
 * and builds the DTO only after endObject, so key order does not matter. toJson writes both keys
 * in a fixed order.
 */
package ir.dorbenor.carProfile.data.dataSource.remote.carProfile.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class FuelChartTimeIntervalItemDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FuelChartTimeIntervalItemDto>() {
  /**
   * selectName returns a name's index in this list, 0 for "id" and 1 for "value", and those
   * numbers pick the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "value")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "value")

  public override fun fromJson(reader: JsonReader): FuelChartTimeIntervalItemDto {
    var id: Int? = null
    var value_: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> value_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key never seen is still null here, so {"id": 3} fails with a missing-property error for
    // value.
    return FuelChartTimeIntervalItemDto(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        value = value_ ?: throw Util.missingProperty("value__", "value", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, dto: FuelChartTimeIntervalItemDto?) {
    if (dto == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, dto.id)
    writer.name("value")
    stringAdapter.toJson(writer, dto.value)
    writer.endObject()
  }

  /**
   * The label is 21 + 28 + 1 = 50 characters, which is the builder's initial capacity.
   */
  public override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("FuelChartTimeIntervalItemDto").append(')') }
}
