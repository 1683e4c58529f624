/*
 * Streams FuelDto to and from JSON. As fromJson reads each defaulted property, it clears that
 * property's bit in mask0. Once the object ends, the mask decides how the instance is built. If
 * every defaulted JSON property was present, it calls the constructor directly. Otherwise it
 * reflectively calls Kotlin's synthetic defaults constructor and passes the mask, so each absent
 * property gets its declared default. toJson writes the eight JSON keys in a fixed order.
 */
package ir.dorbenor.carService.data.fuel.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FuelDtoJsonAdapter(moshi: Moshi) : JsonAdapter<FuelDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "car_user_id", "mileage",
      "fuel_liter_price", "fuel_liter", "fuel_total_price", "fuel_total_price_formatted",
      "submitted_at")

  /**
   * Int::class.javaObjectType requests the boxed Integer adapter, so a JSON null decodes to null
   * instead of failing.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "id")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "fuelLiterPrice")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "fuelTotalPriceFormatted")

  /**
   * The reflective constructor lookup is cached after first use. Volatile makes one thread's
   * stored reference visible to the others, although concurrent first calls may each do the
   * lookup.
   */
  @Volatile
  private var constructorRef: Constructor<FuelDto>? = null

  override fun fromJson(reader: JsonReader): FuelDto {
    var id: Int? = null
    var carUserId: Int? = null
    var mileage: Int? = null
    var fuelLiterPrice: Int? = null
    var fuelLiter: Int? = null
    var fuelTotalPrice: Int? = null
    var fuelTotalPriceFormatted: String? = null
    var submittedAt: String? = null
    // Each bit stands for one constructor parameter by position, and a set bit tells the defaults
    // constructor to use that parameter's default. Starting from -1 marks every parameter as
    // defaulted until it is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = nullableIntAdapter.fromJson(reader)
          // id is parameter 0, so its bit is cleared. carUserId and mileage clear bits 1 and 2 the
          // same way.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          carUserId = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          mileage = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          // The required parameters 3 and 4 touch no bit. Their presence is checked only when the
          // object is built.
          fuelLiterPrice = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("fuelLiterPrice", "fuel_liter_price", reader)
        }
        4 -> {
          fuelLiter = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("fuelLiter", "fuel_liter", reader)
        }
        5 -> {
          fuelTotalPrice = nullableIntAdapter.fromJson(reader)
          // license sits at position 5 and has no JSON key. That is why fuelTotalPrice clears bit
          // 6, the formatted price clears bit 7 and submittedAt clears bit 8.
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        6 -> {
          fuelTotalPriceFormatted = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        7 -> {
          submittedAt = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffe38 is -1 with bits 0, 1, 2, 6, 7 and 8 cleared, meaning all six optional JSON fields
    // were read. Only license's bit 5 stays set, and the direct call also leaves license at its
    // default. For example, omitting mileage leaves bit 2 set, so the mask differs and the
    // reflective path runs.
    return if (mask0 == 0xfffffe38.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      FuelDto(
          id = id,
          carUserId = carUserId,
          mileage = mileage,
          fuelLiterPrice = fuelLiterPrice ?: throw Util.missingProperty("fuelLiterPrice",
              "fuel_liter_price", reader),
          fuelLiter = fuelLiter ?: throw Util.missingProperty("fuelLiter", "fuel_liter", reader),
          fuelTotalPrice = fuelTotalPrice,
          fuelTotalPriceFormatted = fuelTotalPriceFormatted,
          submittedAt = submittedAt
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<FuelDto> = this.constructorRef ?:
          FuelDto::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, String::class.java, Int::class.javaObjectType,
          String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The arguments follow the nine parameters in order. license receives null, and its set bit
      // 5 makes the constructor use its default. mask0 and a null marker come last. The required
      // fields are still checked before the call.
      localConstructor.newInstance(
          id,
          carUserId,
          mileage,
          fuelLiterPrice ?: throw Util.missingProperty("fuelLiterPrice", "fuel_liter_price",
              reader),
          fuelLiter ?: throw Util.missingProperty("fuelLiter", "fuel_liter", reader),
          null,
          fuelTotalPrice,
          fuelTotalPriceFormatted,
          submittedAt,
          mask0,
          null
      )
    }
  }

  /**
   * Null values in nullable fields are written as JSON null, which the writer drops unless it is
   * set to serialize nulls. license is never written.
   */
  override fun toJson(writer: JsonWriter, value: FuelDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("id")
    nullableIntAdapter.toJson(writer, value.id)
    writer.name("car_user_id")
    nullableIntAdapter.toJson(writer, value.carUserId)
    writer.name("mileage")
    nullableIntAdapter.toJson(writer, value.mileage)
    writer.name("fuel_liter_price")
    intAdapter.toJson(writer, value.fuelLiterPrice)
    writer.name("fuel_liter")
    intAdapter.toJson(writer, value.fuelLiter)
    writer.name("fuel_total_price")
    nullableIntAdapter.toJson(writer, value.fuelTotalPrice)
    writer.name("fuel_total_price_formatted")
    nullableStringAdapter.toJson(writer, value.fuelTotalPriceFormatted)
    writer.name("submitted_at")
    nullableStringAdapter.toJson(writer, value.submittedAt)
    writer.endObject()
  }

  /**
   * The capacity of 29 matches the string: 21 characters for the prefix, 7 for FuelDto and 1 for
   * the closing parenthesis.
   */
  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("FuelDto").append(')') }
}
