/*
 * Reads and writes CarPriceBrandSearchResponseCarType as a JSON object with six required keys.
 * Reading collects each field into a nullable local, matches keys against a fixed options table
 * and skips unknown ones. It builds the object only after the closing brace is consumed, so absent
 * keys are detected once the whole object has been seen. Writing emits the same six keys in a
 * fixed order. Both directions share one Int adapter and one String adapter, taken from the Moshi
 * instance when this adapter is constructed.
 */
package ir.dorbenor.home.domain.entity.carPrice.carBrand

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CarPriceBrandSearchResponseCarTypeJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CarPriceBrandSearchResponseCarType>() {
  /**
   * The index of each name here is the case number in fromJson, so the order of these strings and
   * the when branches must change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("car_id", "car_model_id",
      "car_type_english_name", "car_type_id", "car_type_name", "car_year")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
      "carId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "carTypeEnglishName")

  override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("CarPriceBrandSearchResponseCarType").append(')') }

  override fun fromJson(reader: JsonReader): CarPriceBrandSearchResponseCarType {
    var carId: Int? = null
    var carModelId: Int? = null
    var carTypeEnglishName: String? = null
    var carTypeId: Int? = null
    var carTypeName: String? = null
    var carYear: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, and a JSON null for any key throws at once
      // rather than waiting for the missing-key check.
      when (reader.selectName(options)) {
        0 -> {
          carId = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("carId", "car_id", reader)
        }
        1 -> {
          carModelId = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("carModelId", "car_model_id", reader)
        }
        2 -> {
          carTypeEnglishName = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("carTypeEnglishName", "car_type_english_name", reader)
        }
        3 -> {
          carTypeId = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("carTypeId", "car_type_id", reader)
        }
        4 -> {
          carTypeName = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("carTypeName", "car_type_name", reader)
        }
        5 -> {
          carYear = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("carYear", "car_year", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any key still unset after the object ends throws here; for example {"car_id": 5, "extra": 1}
    // sets carId, skips extra, then fails on car_model_id.
    return CarPriceBrandSearchResponseCarType(
        carId = carId ?: throw Util.missingProperty("carId", "car_id", reader),
        carModelId = carModelId ?: throw Util.missingProperty("carModelId", "car_model_id",
            reader),
        carTypeEnglishName = carTypeEnglishName ?:
            throw Util.missingProperty("carTypeEnglishName", "car_type_english_name", reader),
        carTypeId = carTypeId ?: throw Util.missingProperty("carTypeId", "car_type_id", reader),
        carTypeName = carTypeName ?: throw Util.missingProperty("carTypeName", "car_type_name",
            reader),
        carYear = carYear ?: throw Util.missingProperty("carYear", "car_year", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CarPriceBrandSearchResponseCarType?) {
    // Null is rejected here instead of being written as JSON null; callers that need null must
    // wrap this adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("car_id")
    intAdapter.toJson(writer, value_.carId)
    writer.name("car_model_id")
    intAdapter.toJson(writer, value_.carModelId)
    writer.name("car_type_english_name")
    stringAdapter.toJson(writer, value_.carTypeEnglishName)
    writer.name("car_type_id")
    intAdapter.toJson(writer, value_.carTypeId)
    writer.name("car_type_name")
    stringAdapter.toJson(writer, value_.carTypeName)
    writer.name("car_year")
    intAdapter.toJson(writer, value_.carYear)
    writer.endObject()
  }
}
