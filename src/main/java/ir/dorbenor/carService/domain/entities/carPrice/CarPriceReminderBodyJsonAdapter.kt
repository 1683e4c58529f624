/*
 * Converts CarPriceReminderBody to and from a JSON object with eight snake_case keys. It shares
 * three Moshi adapters across fields by type instead of keeping one per field. Reading holds each
 * field in a nullable local, skips unknown keys and enforces non-null only for license. Writing
 * names the eight keys in a fixed order and hands null values to the nullable adapters.
 */
package ir.dorbenor.carService.domain.entities.carPrice

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * A generated adapter for [CarPriceReminderBody].
 */
class CarPriceReminderBodyJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CarPriceReminderBody>() {
  /**
   * Positions 0 to 7 match the when branches in fromJson. Reordering this list without also
   * changing those branches would store values in the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("license", "car_type_id",
      "build_year", "color", "kilometer", "body_conditions", "replaced_parts", "remind_every")

  /**
   * Used only for license, the single string field that may not be null.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "license")

  /**
   * One instance serves all six optional string fields, even though it is requested under the
   * carTypeId name.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "carTypeId")

  /**
   * Uses the boxed Int type so that a JSON null for kilometer reads as null instead of failing.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "kilometer")

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("CarPriceReminderBody").append(')') }

  override fun fromJson(reader: JsonReader): CarPriceReminderBody {
    var license: String? = null
    var carTypeId: String? = null
    var buildYear: String? = null
    var color: String? = null
    var kilometer: Int? = null
    var bodyConditions: String? = null
    var replacedParts: String? = null
    var remindEvery: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for license throws here at once; a missing license key is caught after the
        // loop.
        0 -> license = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("license",
            "license", reader)
        // Optional fields accept JSON null, and they stay null if their key never appears.
        1 -> carTypeId = nullableStringAdapter.fromJson(reader)
        2 -> buildYear = nullableStringAdapter.fromJson(reader)
        3 -> color = nullableStringAdapter.fromJson(reader)
        4 -> kilometer = nullableIntAdapter.fromJson(reader)
        5 -> bodyConditions = nullableStringAdapter.fromJson(reader)
        6 -> replacedParts = nullableStringAdapter.fromJson(reader)
        7 -> remindEvery = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only license is checked here, so a body of {"license": "x"} yields an object whose other
    // seven fields are all null.
    return CarPriceReminderBody(
        license = license ?: throw Util.missingProperty("license", "license", reader),
        carTypeId = carTypeId,
        buildYear = buildYear,
        color = color,
        kilometer = kilometer,
        bodyConditions = bodyConditions,
        replacedParts = replacedParts,
        remindEvery = remindEvery
    )
  }

  override fun toJson(writer: JsonWriter, value_: CarPriceReminderBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("license")
    stringAdapter.toJson(writer, value_.license)
    writer.name("car_type_id")
    nullableStringAdapter.toJson(writer, value_.carTypeId)
    writer.name("build_year")
    nullableStringAdapter.toJson(writer, value_.buildYear)
    writer.name("color")
    nullableStringAdapter.toJson(writer, value_.color)
    writer.name("kilometer")
    nullableIntAdapter.toJson(writer, value_.kilometer)
    writer.name("body_conditions")
    nullableStringAdapter.toJson(writer, value_.bodyConditions)
    writer.name("replaced_parts")
    nullableStringAdapter.toJson(writer, value_.replacedParts)
    writer.name("remind_every")
    nullableStringAdapter.toJson(writer, value_.remindEvery)
    writer.endObject()
  }
}
