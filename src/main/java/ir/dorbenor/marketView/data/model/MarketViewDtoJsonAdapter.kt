/*
 * Reads and writes a MarketViewDto as a JSON object whose only required key is a results array.
 * The list adapter is fetched once from the Moshi instance and reused, so each element is parsed
 * by whatever adapter Moshi supplies for ResultDto.
 */
package ir.dorbenor.marketView.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class MarketViewDtoJsonAdapter(moshi: Moshi) : JsonAdapter<MarketViewDto>() {
  /**
   * Index 0 maps to "results"; selectName returns -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("results")

  private val listOfResultDtoAdapter: JsonAdapter<List<ResultDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ResultDto::class.java), emptySet(),
      "results")

  override fun fromJson(reader: JsonReader): MarketViewDto {
    var results: List<ResultDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated results key overwrites the earlier list, and an explicit null throws at once.
      when (reader.selectName(options)) {
        0 -> results = listOfResultDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("results",
            "results", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent results key, as in {} or an object with only unknown keys, fails here after the
    // object is closed.
    return MarketViewDto(
        results = results ?: throw Util.missingProperty("results", "results", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: MarketViewDto?) {
    if (value_ == null) {
      // Null input throws instead of being written as JSON null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("results")
    listOfResultDtoAdapter.toJson(writer, value_.results)
    writer.endObject()
  }

  /**
   * Capacity 35 is the exact length of "GeneratedJsonAdapter(MarketViewDto)".
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("MarketViewDto").append(')')
    }
}
