/*
 * Converts AddFuelBody to and from a JSON object. fromJson streams the object and stores each
 * recognised key in a nullable local, then builds the instance, throwing if a required key was
 * absent or null. toJson writes all five keys in a fixed order. The three field adapters are
 * fetched from the Moshi instance once, at construction, and both directions share them.
 */
package ir.dorbenor.carService.data.fuel.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AddFuelBodyJsonAdapter(moshi: Moshi) : JsonAdapter<AddFuelBody>() {
  /**
   * The key order here fixes the index that selectName returns: car_user_id is 0 and fuel_liter is
   * 4.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("car_user_id", "submitted_at",
      "mileage", "fuel_liter_price", "fuel_liter")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "carId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "submittedAt")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "mileage")

  override fun fromJson(reader: JsonReader): AddFuelBody {
    var carId: Int? = null
    var submittedAt: String? = null
    var mileage: String? = null
    var fuelLiterPrice: Int? = null
    var fuelLiter: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for a non-null field throws here. A repeated key overwrites the
        // local, so the last value wins.
        0 -> carId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("carId",
            "car_user_id", reader)
        1 -> submittedAt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("submittedAt",
            "submitted_at", reader)
        // Only mileage accepts null, and it stays null if the key never appears.
        2 -> mileage = nullableStringAdapter.fromJson(reader)
        3 -> fuelLiterPrice = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("fuelLiterPrice", "fuel_liter_price", reader)
        4 -> fuelLiter = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fuelLiter",
            "fuel_liter", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Keys missing from the object leave their locals null, and missingProperty reports them
    // instead of building a partial body.
    return AddFuelBody(
        carId = carId ?: throw Util.missingProperty("carId", "car_user_id", reader),
        submittedAt = submittedAt ?: throw Util.missingProperty("submittedAt", "submitted_at",
            reader),
        mileage = mileage,
        fuelLiterPrice = fuelLiterPrice ?: throw Util.missingProperty("fuelLiterPrice",
            "fuel_liter_price", reader),
        fuelLiter = fuelLiter ?: throw Util.missingProperty("fuelLiter", "fuel_liter", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: AddFuelBody?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("car_user_id")
    intAdapter.toJson(writer, value.carId)
    writer.name("submitted_at")
    stringAdapter.toJson(writer, value.submittedAt)
    writer.name("mileage")
    // A null mileage is written as a JSON null, which the writer drops unless it is set to
    // serialize nulls.
    nullableStringAdapter.toJson(writer, value.mileage)
    writer.name("fuel_liter_price")
    intAdapter.toJson(writer, value.fuelLiterPrice)
    writer.name("fuel_liter")
    stringAdapter.toJson(writer, value.fuelLiter)
    writer.endObject()
  }

  /**
   * The capacity of 33 is the exact length: 21 characters for the prefix, 11 for the class name
   * and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("AddFuelBody").append(')') }
}
