/*
 * Reads and writes CarPriceBrandSearchResponseItem as a JSON object with six required keys, two of
 * them arrays. Reading stores each field in a nullable local, skips unknown keys, and builds the
 * item only after the object is closed, throwing for any key that was null or absent. The
 * car_types array goes to a list adapter that Moshi builds from the element type, which resolves
 * to the car type's own adapter, so one failing nested entry aborts the whole item. Writing emits
 * the six keys in a fixed order.
 */
package ir.dorbenor.home.domain.entity.carPrice.carBrand

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types

class CarPriceBrandSearchResponseItemJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CarPriceBrandSearchResponseItem>() {
  /**
   * Positions in this list are the case numbers tested in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("build_years", "car_brand_id",
      "car_types", "model_english_name", "model_id", "model_name")

  /**
   * Type arguments must be boxed, hence Int::class.javaObjectType (Integer) rather than the
   * primitive int class.
   */
  private val listOfIntAdapter: JsonAdapter<List<Int>> =
      moshi.adapter<List<Int>>(Types.newParameterizedType(List::class.java,
      Int::class.javaObjectType), emptySet(), "buildYears")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "carBrandId")

  /**
   * Moshi resolves the element adapter when this list adapter is created, so nested car types are
   * read through the car type's own adapter.
   */
  private val listOfCarPriceBrandSearchResponseCarTypeAdapter: JsonAdapter<List<CarPriceBrandSearchResponseCarType>> =
      moshi.adapter<List<CarPriceBrandSearchResponseCarType>>(Types.newParameterizedType(List::class.java,
      CarPriceBrandSearchResponseCarType::class.java), emptySet(), "carTypes")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
      "modelId")

  override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("CarPriceBrandSearchResponseItem").append(')') }

  override fun fromJson(reader: JsonReader): CarPriceBrandSearchResponseItem {
    var buildYears: List<Int>? = null
    var carBrandId: String? = null
    var carTypes: List<CarPriceBrandSearchResponseCarType>? = null
    var modelEnglishName: String? = null
    var modelId: Int? = null
    var modelName: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key keeps the last value; an explicit null throws immediately, even for an
      // array key such as car_types.
      when (reader.selectName(options)) {
        0 -> {
          buildYears = listOfIntAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("buildYears", "build_years", reader)
        }
        1 -> {
          carBrandId = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("carBrandId", "car_brand_id", reader)
        }
        2 -> {
          carTypes = listOfCarPriceBrandSearchResponseCarTypeAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("carTypes", "car_types", reader)
        }
        3 -> {
          modelEnglishName = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("modelEnglishName", "model_english_name", reader)
        }
        4 -> {
          modelId = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("modelId", "model_id", reader)
        }
        5 -> {
          modelName = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("modelName", "model_name", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, an object with every key but model_name passes the loop and then throws
    // missingProperty for model_name here.
    return CarPriceBrandSearchResponseItem(
        buildYears = buildYears ?:
            throw Util.missingProperty("buildYears", "build_years", reader),
        carBrandId = carBrandId ?:
            throw Util.missingProperty("carBrandId", "car_brand_id", reader),
        carTypes = carTypes ?: throw Util.missingProperty("carTypes", "car_types", reader),
        modelEnglishName = modelEnglishName ?:
            throw Util.missingProperty("modelEnglishName", "model_english_name", reader),
        modelId = modelId ?: throw Util.missingProperty("modelId", "model_id", reader),
        modelName = modelName ?: throw Util.missingProperty("modelName", "model_name", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CarPriceBrandSearchResponseItem?) {
    // Null is not written as JSON null; wrap with nullSafe() to allow it.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("build_years")
    listOfIntAdapter.toJson(writer, value_.buildYears)
    writer.name("car_brand_id")
    stringAdapter.toJson(writer, value_.carBrandId)
    writer.name("car_types")
    listOfCarPriceBrandSearchResponseCarTypeAdapter.toJson(writer, value_.carTypes)
    writer.name("model_english_name")
    stringAdapter.toJson(writer, value_.modelEnglishName)
    writer.name("model_id")
    intAdapter.toJson(writer, value_.modelId)
    writer.name("model_name")
    stringAdapter.toJson(writer, value_.modelName)
    writer.endObject()
  }
}
