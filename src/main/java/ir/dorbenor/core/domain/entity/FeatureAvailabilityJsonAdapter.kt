/*
 * Converts FeatureAvailability to and from a JSON object with twelve snake_case keys using Moshi.
 * fromJson reads keys in any order through the options table and fills one local per field. It
 * tracks in a bit mask which of the three defaulted fields arrived. toJson writes every field back
 * in a fixed key order. The Boolean and nullable String sub-adapters are fetched once from Moshi
 * and shared by all fields of their type, and the constructor for partial input is looked up on
 * first need and cached in constructorRef.
 */
package ir.dorbenor.core.domain.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

/**
 * Both sub-adapters are resolved while this adapter is built, so a Moshi that cannot supply a
 * Boolean or String adapter fails here rather than during parsing.
 */
public class FeatureAvailabilityJsonAdapter(moshi: Moshi) :
    JsonAdapter<FeatureAvailability>() {
  /**
   * selectName returns a key's index in this list, so the order must match the when branches in
   * fromJson; for example "currency" is index 9 and lands in branch 9.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("referral_discount",
      "discount_code", "introduction_to_friends", "freeway_auto_pay", "tehran_auto_pay",
      "city_selection", "my_tehran_reservation", "national_code_in_car", "manual_modification",
      "currency", "currency_formatted", "send_logs_to_sentry")

  /**
   * This one instance serves all ten Boolean fields; the "referralDiscount" label passed to the
   * lookup does not tie it to that field.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "referralDiscount")

  /**
   * Shared by currency and currency_formatted, and unlike booleanAdapter its null results are kept
   * rather than rejected.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "currency")

  @Volatile
  private var constructorRef: Constructor<FeatureAvailability>? = null

  /**
   * The capacity 41 is the exact length of "GeneratedJsonAdapter(FeatureAvailability)", that is 21
   * + 19 + 1 characters.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("FeatureAvailability").append(')')
  }

  override fun fromJson(reader: JsonReader): FeatureAvailability {
    var referralDiscount: Boolean? = null
    var discountCode: Boolean? = null
    var introductionToFriends: Boolean? = null
    var freewayAutoPay: Boolean? = null
    var tehranAutoPay: Boolean? = null
    var citySelection: Boolean? = null
    var myTehranReservation: Boolean? = null
    var nationalCodeInCar: Boolean? = null
    // Starts non-null so the primitive boolean slot of the reflective call never receives null.
    // It starts at the default, false, which stays when the key is absent, and keeps the !! below
    // from failing.
    var manualModification: Boolean? = false
    var currency: String? = null
    var currencyFormatted: String? = null
    var sendLogsToSentry: Boolean? = null
    // Bit n set means field n was absent and keeps its starting value, its default. Only bits 8,
    // 9 and 10 (manual_modification, currency, currency_formatted) are ever cleared, so every
    // other bit stays set.
    var mask = -1
    reader.beginObject()
    // A key that appears twice is read twice, and the later value replaces the earlier one.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // A JSON null for a required Boolean throws unexpectedNull here, while a key that never
        // appears is only caught after the loop by missingProperty.
        0 -> referralDiscount = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("referralDiscount", "referral_discount", reader)
        1 -> discountCode = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("discountCode",
            "discount_code", reader)
        2 -> introductionToFriends = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("introductionToFriends", "introduction_to_friends", reader)
        3 -> freewayAutoPay = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("freewayAutoPay",
            "freeway_auto_pay", reader)
        4 -> tehranAutoPay = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tehranAutoPay",
            "tehran_auto_pay", reader)
        5 -> citySelection = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("citySelection",
            "city_selection", reader)
        6 -> myTehranReservation = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("myTehranReservation", "my_tehran_reservation", reader)
        7 -> nationalCodeInCar = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("nationalCodeInCar", "national_code_in_car", reader)
        8 -> {
          manualModification = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("manualModification", "manual_modification", reader)
          // Clears bit 8, 0x100, to record that manual_modification was present.
          mask = mask and 0xfffffeff.toInt()
        }
        9 -> {
          // An explicit JSON null is accepted and still clears bit 9, so the field counts as
          // present with value null.
          currency = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffdff.toInt()
        }
        10 -> {
          currencyFormatted = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffbff.toInt()
        }
        11 -> sendLogsToSentry = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("sendLogsToSentry", "send_logs_to_sentry", reader)
        else -> {
        }
      }
    }
    reader.endObject()
    // 0xfffff8ff is -1 with bits 8, 9 and 10 cleared, so the direct constructor runs only when all
    // three defaulted keys arrived. For example, with manual_modification and currency present but
    // no currency_formatted, the mask is 0xfffffbff, the test fails, and the reflective branch
    // passes currencyFormatted as null. In both branches a missing required key throws
    // missingProperty.
    if (mask == 0xfffff8ff.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return FeatureAvailability(
        referralDiscount ?: throw Util.missingProperty("referralDiscount",
            "referral_discount", reader),
        discountCode ?: throw Util.missingProperty("discountCode", "discount_code",
            reader),
        introductionToFriends ?: throw
            Util.missingProperty("introductionToFriends", "introduction_to_friends", reader),
        freewayAutoPay ?: throw Util.missingProperty("freewayAutoPay",
            "freeway_auto_pay", reader),
        tehranAutoPay ?: throw Util.missingProperty("tehranAutoPay",
            "tehran_auto_pay", reader),
        citySelection ?: throw Util.missingProperty("citySelection", "city_selection",
            reader),
        myTehranReservation ?: throw
            Util.missingProperty("myTehranReservation", "my_tehran_reservation", reader),
        nationalCodeInCar ?: throw Util.missingProperty("nationalCodeInCar",
            "national_code_in_car", reader),
        manualModification!!,
        currency,
        currencyFormatted,
        sendLogsToSentry ?: throw Util.missingProperty("sendLogsToSentry",
            "send_logs_to_sentry", reader)
      )
    } else {
      // Reflectively invoke the Java class's constructor, which has no synthetic defaults form;
      // the fields left absent hold their defaults from the start.
      val localConstructor: Constructor<FeatureAvailability> = this.constructorRef ?:
          FeatureAvailability::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, String::class.java,
          String::class.java, Boolean::class.javaPrimitiveType).also { this.constructorRef = it }
      // Argument order and types must match the getDeclaredConstructor list above.
      val result = localConstructor.newInstance(
          referralDiscount ?: throw Util.missingProperty("referralDiscount", "referral_discount",
          reader), 
          discountCode ?: throw Util.missingProperty("discountCode", "discount_code", reader), 
          introductionToFriends ?: throw
          Util.missingProperty("introductionToFriends", "introduction_to_friends", reader), 
          freewayAutoPay ?: throw Util.missingProperty("freewayAutoPay", "freeway_auto_pay",
          reader), 
          tehranAutoPay ?: throw Util.missingProperty("tehranAutoPay", "tehran_auto_pay",
          reader), 
          citySelection ?: throw Util.missingProperty("citySelection", "city_selection", reader),
          myTehranReservation ?: throw Util.missingProperty("myTehranReservation",
          "my_tehran_reservation", reader), 
          nationalCodeInCar ?: throw Util.missingProperty("nationalCodeInCar", "national_code_in_car",
          reader), 
          manualModification, 
          currency, 
          currencyFormatted, 
          sendLogsToSentry ?: throw Util.missingProperty("sendLogsToSentry", "send_logs_to_sentry",
          reader))
      // Reflection wraps any exception thrown by the constructor in InvocationTargetException, so
      // callers see that type from this branch rather than the original one.
      return result
    }
  }

  /**
   * Writes all twelve keys in the same order as options. A null currency or currency_formatted is
   * handed to the writer as null, and whether that key then appears depends on the writer's
   * serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: FeatureAvailability?) {
    // A null value is rejected instead of being written as JSON null, and wrapping this adapter
    // with nullSafe() deals with null before this method is reached.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("referral_discount")
    booleanAdapter.toJson(writer, value_.referralDiscount)
    writer.name("discount_code")
    booleanAdapter.toJson(writer, value_.discountCode)
    writer.name("introduction_to_friends")
    booleanAdapter.toJson(writer, value_.introductionToFriends)
    writer.name("freeway_auto_pay")
    booleanAdapter.toJson(writer, value_.freewayAutoPay)
    writer.name("tehran_auto_pay")
    booleanAdapter.toJson(writer, value_.tehranAutoPay)
    writer.name("city_selection")
    booleanAdapter.toJson(writer, value_.citySelection)
    writer.name("my_tehran_reservation")
    booleanAdapter.toJson(writer, value_.myTehranReservation)
    writer.name("national_code_in_car")
    booleanAdapter.toJson(writer, value_.nationalCodeInCar)
    writer.name("manual_modification")
    booleanAdapter.toJson(writer, value_.manualModification)
    writer.name("currency")
    nullableStringAdapter.toJson(writer, value_.currency)
    writer.name("currency_formatted")
    nullableStringAdapter.toJson(writer, value_.currencyFormatted)
    writer.name("send_logs_to_sentry")
    booleanAdapter.toJson(writer, value_.sendLogsToSentry)
    writer.endObject()
  }
}
