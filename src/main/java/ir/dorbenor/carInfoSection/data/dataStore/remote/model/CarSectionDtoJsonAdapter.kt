/*
 * Converts CarSectionDto to and from JSON with Moshi, handing each field to a per-type adapter
 * obtained once from the Moshi instance. fromJson reads the object's keys in any order into
 * nullable locals. It builds the DTO only after endObject, so a missing key fails with
 * missingProperty and an explicit JSON null fails with unexpectedNull. toJson writes all five keys
 * in a fixed order.
 */
package ir.dorbenor.carInfoSection.data.dataStore.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import ir.dorbenor.carProfile.data.dataSource.remote.model.TextDto

public class CarSectionDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CarSectionDto>() {
  /**
   * The key order here fixes the indices matched in fromJson: selectName returns 0 for buildYear
   * through 4 for name, or -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("buildYear", "carImage", "id",
      "license", "name")

  private val textDtoAdapter: JsonAdapter<TextDto> = moshi.adapter(TextDto::class.java, emptySet(),
      "buildYear")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "carImage")

  /**
   * Shared by carImage and license, as is the TextDto adapter by buildYear and name.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "id")

  public override fun fromJson(reader: JsonReader): CarSectionDto {
    var id: Int? = null
    var buildYear: TextDto? = null
    var carImage: String? = null
    var license: String? = null
    var name: TextDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A repeated key overwrites the earlier value, while a JSON null throws at once instead
          // of waiting for the end of the object.
          buildYear = textDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("buildYear",
              "buildYear", reader)
        }
        1 -> {
          carImage = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("carImage",
              "carImage", reader)
        }
        2 -> {
          id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        3 -> {
          license = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("license",
              "license", reader)
        }
        4 -> {
          name = textDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each field is checked only here, after the whole object is consumed; for example, JSON
    // lacking "license" throws missingProperty for license.
    return CarSectionDto(
      buildYear = buildYear ?: throw Util.missingProperty("buildYear", "buildYear", reader),
      carImage = carImage ?: throw Util.missingProperty("carImage", "carImage", reader),
      id = id ?: throw Util.missingProperty("id", "id", reader),
      license = license ?: throw Util.missingProperty("license", "license", reader),
      name = name ?: throw Util.missingProperty("name", "name", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CarSectionDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("buildYear")
    textDtoAdapter.toJson(writer, value_.buildYear)
    writer.name("carImage")
    stringAdapter.toJson(writer, value_.carImage)
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("license")
    stringAdapter.toJson(writer, value_.license)
    writer.name("name")
    textDtoAdapter.toJson(writer, value_.name)
    writer.endObject()
  }

  /**
   * The 35-character capacity is an initial buffer size and does not limit the text.
   */
  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("CarSectionDto").append(')') }
}
