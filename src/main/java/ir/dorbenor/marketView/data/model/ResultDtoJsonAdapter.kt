/*
 * Turns each JSON result object into a ResultDto and back. All five keys are required: four are
 * strings read through one shared adapter, and percentageDetails goes to the adapter Moshi
 * supplies for PercentageDetailsDto, so its own required-field checks apply to the nested object.
 * Parsing fills nullable locals in one pass over the keys and checks them only after endObject.
 */
package ir.dorbenor.marketView.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ResultDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ResultDto>() {
  /**
   * Positions 0..4 are the indexes matched by the when below; keys may arrive in any order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("image", "model", "percentageDetails",
      "priceCurrency", "priceFormatted")

  /**
   * Shared by image, model, priceCurrency and priceFormatted.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "image")

  /**
   * Any exception it throws while reading the nested object ends this parse as well.
   */
  private val percentageDetailsDtoAdapter: JsonAdapter<PercentageDetailsDto> =
      moshi.adapter(PercentageDetailsDto::class.java, emptySet(), "percentageDetails")

  override fun fromJson(reader: JsonReader): ResultDto {
    var image: String? = null
    var model: String? = null
    var percentageDetails: PercentageDetailsDto? = null
    var priceCurrency: String? = null
    var priceFormatted: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key that appears twice keeps its last value.
      when (reader.selectName(options)) {
        0 -> image = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image", "image",
            reader)
        1 -> model = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("model", "model",
            reader)
        // An explicit null object is rejected here, while an empty {} still reaches the nested
        // adapter, which then fails on its own missing fields.
        2 -> percentageDetails = percentageDetailsDtoAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("percentageDetails", "percentageDetails", reader)
        3 -> priceCurrency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("priceCurrency",
            "priceCurrency", reader)
        4 -> priceFormatted = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("priceFormatted",
            "priceFormatted", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys such as extra server fields are skipped with their values, so they never
          // fail the parse.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For input holding only image and model, this throws missingProperty for percentageDetails,
    // the first absent argument in this order.
    return ResultDto(
        image = image ?: throw Util.missingProperty("image", "image", reader),
        model = model ?: throw Util.missingProperty("model", "model", reader),
        percentageDetails = percentageDetails ?: throw Util.missingProperty("percentageDetails",
            "percentageDetails", reader),
        priceCurrency = priceCurrency ?: throw Util.missingProperty("priceCurrency",
            "priceCurrency", reader),
        priceFormatted = priceFormatted ?: throw Util.missingProperty("priceFormatted",
            "priceFormatted", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ResultDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in declaration order, each through the same adapter that reads it.
    writer.beginObject()
    writer.name("image")
    stringAdapter.toJson(writer, value_.image)
    writer.name("model")
    stringAdapter.toJson(writer, value_.model)
    writer.name("percentageDetails")
    percentageDetailsDtoAdapter.toJson(writer, value_.percentageDetails)
    writer.name("priceCurrency")
    stringAdapter.toJson(writer, value_.priceCurrency)
    writer.name("priceFormatted")
    stringAdapter.toJson(writer, value_.priceFormatted)
    writer.endObject()
  }

  /**
   * Capacity 31 is the exact length of "GeneratedJsonAdapter(ResultDto)".
   */
  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("ResultDto").append(')')
    }
}
