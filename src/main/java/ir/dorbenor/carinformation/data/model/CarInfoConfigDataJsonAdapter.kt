/*
 * Converts CarInfoConfigData to and from JSON with Moshi's streaming reader and writer. fromJson
 * matches each key against a fixed name table and fills one local per property. It builds the
 * object only after the whole JSON object is read. toJson writes the same twelve keys in the same
 * order, and both directions share one String adapter made from the Moshi instance at
 * construction.
 */
package ir.dorbenor.carinformation.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class CarInfoConfigDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CarInfoConfigData>() {
  /**
   * A name's position here is the index selectName returns, so the when branches in fromJson must
   * keep this order; for example car_model is index 1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("description", "car_model",
      "car_type", "remind_every", "remind_every_title", "car_type_id", "build_year", "kilometer",
      "color", "color_title", "body_status", "replaced_parts")

  /**
   * One adapter serves all twelve properties, since each is a String?.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "description")

  /**
   * A key absent from the input leaves its local at null, and a key that appears twice keeps its
   * last value.
   */
  public override fun fromJson(reader: JsonReader): CarInfoConfigData {
    var description: String? = null
    var carModel: String? = null
    var carType: String? = null
    var remindEvery: String? = null
    var remindEveryTitle: String? = null
    var carTypeId: String? = null
    var buildYear: String? = null
    var kilometer: String? = null
    var color: String? = null
    var colorTitle: String? = null
    var bodyStatus: String? = null
    var replacedParts: String? = null
    // beginObject requires the next token to be a JSON object, and the reader throws on anything
    // else.
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> description = nullableStringAdapter.fromJson(reader)
        1 -> carModel = nullableStringAdapter.fromJson(reader)
        2 -> carType = nullableStringAdapter.fromJson(reader)
        3 -> remindEvery = nullableStringAdapter.fromJson(reader)
        4 -> remindEveryTitle = nullableStringAdapter.fromJson(reader)
        5 -> carTypeId = nullableStringAdapter.fromJson(reader)
        6 -> buildYear = nullableStringAdapter.fromJson(reader)
        7 -> kilometer = nullableStringAdapter.fromJson(reader)
        8 -> color = nullableStringAdapter.fromJson(reader)
        9 -> colorTitle = nullableStringAdapter.fromJson(reader)
        10 -> bodyStatus =	nullableStringAdapter.fromJson(reader)
        11 -> replacedParts = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the unknown key and its value are discarded, so extra keys are ignored.
          reader.skipValue()
        }
      }
    }
    // endObject consumes the closing brace and fails if values remain unread.
    reader.endObject()
    return CarInfoConfigData(
        description = description,
        carModel = carModel,
        carType = carType,
        remindEvery = remindEvery,
        remindEveryTitle = remindEveryTitle,
        carTypeId = carTypeId,
        buildYear = buildYear,
        kilometer = kilometer,
        color = color,
        colorTitle = colorTitle,
        bodyStatus  = bodyStatus,
        replacedParts = replacedParts,
    )
  }

  public override fun toJson(writer: JsonWriter, value: CarInfoConfigData?) {
    // Nulls are refused here rather than written as JSON null; wrapping with nullSafe() allows
    // them.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // A name is written for every property, but whether a null value is emitted depends on the
    // writer's serializeNulls setting.
    writer.beginObject()
    writer.name("description")
    nullableStringAdapter.toJson(writer, value.description)
    writer.name("car_model")
    nullableStringAdapter.toJson(writer, value.carModel)
    writer.name("car_type")
    nullableStringAdapter.toJson(writer, value.carType)
    writer.name("remind_every")
    nullableStringAdapter.toJson(writer, value.remindEvery)
    writer.name("remind_every_title")
    nullableStringAdapter.toJson(writer, value.remindEveryTitle)
    writer.name("car_type_id")
    nullableStringAdapter.toJson(writer, value.carTypeId)
    writer.name("build_year")
    nullableStringAdapter.toJson(writer, value.buildYear)
    writer.name("kilometer")
    nullableStringAdapter.toJson(writer, value.kilometer)
    writer.name("color")
    nullableStringAdapter.toJson(writer, value.color)
    writer.name("color_title")
    nullableStringAdapter.toJson(writer, value.colorTitle)
    writer.name("body_status")
    nullableStringAdapter.toJson(writer, value.bodyStatus)
    writer.name("replaced_parts")
    nullableStringAdapter.toJson(writer, value.replacedParts)
    writer.endObject()
  }

  /**
   * The capacity 39 is the exact result length: 21 characters for GeneratedJsonAdapter(, 17 for
   * CarInfoConfigData and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("CarInfoConfigData").append(')')
    }
}
