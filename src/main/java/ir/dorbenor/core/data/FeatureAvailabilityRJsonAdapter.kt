/*
 * Converts FeatureAvailabilityR to and from a JSON object with snake_case keys using Moshi.
 * fromJson matches each key by its index in options, reads it with the shared Boolean or nullable
 * String adapter, and records in mask0 which of the three optional keys (manual_modification,
 * currency, currency_formatted) appeared. After the object closes, it calls the constructor
 * directly, or, when an optional key was absent, it calls a default-argument constructor found by
 * reflection and cached in constructorRef. toJson writes all twelve keys in a fixed order.
 */
package ir.dorbenor.core.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class FeatureAvailabilityRJsonAdapter(moshi: Moshi) : JsonAdapter<FeatureAvailabilityR>() {
  /**
   * The position of a name in this list is what selectName returns, so entry 0 goes to branch 0
   * and so on; reordering or inserting a key means renumbering the when branches to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("referral_discount", "discount_code",
      "introduction_to_friends", "freeway_auto_pay", "tehran_auto_pay", "city_selection",
      "my_tehran_reservation", "national_code_in_car", "manual_modification", "currency",
      "currency_formatted", "send_logs_to_sentry")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "referralDiscount")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "currency")

  @Volatile
  private var constructorRef: Constructor<FeatureAvailabilityR>? = null

  override fun fromJson(reader: JsonReader): FeatureAvailabilityR {
    // Required fields start null so that a key never seen can be reported through missingProperty
    // once the object has been read.
    var referralDiscount: Boolean? = null
    var discountCode: Boolean? = null
    var introductionToFriends: Boolean? = null
    var freewayAutoPay: Boolean? = null
    var tehranAutoPay: Boolean? = null
    var citySelection: Boolean? = null
    var myTehranReservation: Boolean? = null
    var nationalCodeInCar: Boolean? = null
    // False here is only a placeholder: when the key is absent, bit 0x100 stays set and the
    // constructor uses its own default instead of this value.
    var manualModification: Boolean = false
    var currency: String? = null
    var currencyFormatted: String? = null
    var sendLogsToSentry: Boolean? = null
    // Starts with all 32 bits set; clearing bit n (0x100 is bit 8, for parameter index 8) records
    // that parameter n was present in the JSON.
    var mask0: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for a required boolean fails here at once, while a key that is
        // simply missing fails later through missingProperty.
        0 -> referralDiscount = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("referralDiscount",
            "referral_discount", reader)

        1 -> discountCode = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("discountCode",
            "discount_code", reader)

        2 -> introductionToFriends =
            booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("introductionToFriends",
                "introduction_to_friends", reader)

        3 -> freewayAutoPay = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("freewayAutoPay",
            "freeway_auto_pay", reader)

        4 -> tehranAutoPay = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tehranAutoPay",
            "tehran_auto_pay", reader)

        5 -> citySelection = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("citySelection",
            "city_selection", reader)

        6 -> myTehranReservation = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("myTehranReservation",
            "my_tehran_reservation", reader)

        7 -> nationalCodeInCar = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nationalCodeInCar",
            "national_code_in_car", reader)

        8 -> {
          manualModification = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("manualModification",
              "manual_modification", reader)
          mask0 = mask0 and 0x100.inv()
        }

        9 -> {
          // Null is accepted for currency and currencyFormatted, yet the bit is still cleared, so
          // an explicit null replaces the default.
          currency = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x200.inv()
        }

        10 -> {
          currencyFormatted = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x400.inv()
        }

        11 -> sendLogsToSentry = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sendLogsToSentry",
            "send_logs_to_sentry", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well as the name leaves the reader at the next key, so extra
          // fields from the server are ignored.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffff8ff is -1 with only bits 8, 9 and 10 cleared, meaning all three optional keys were
    // present and the plain constructor can take every value. Example: JSON with currency but
    // without currency_formatted and manual_modification gives mask0 = 0xfffffdff, so control goes
    // to the else branch.
    return if (mask0 == 0xfffff8ff.toInt()) {
      FeatureAvailabilityR(
        referralDiscount = referralDiscount ?: throw Util.missingProperty("referralDiscount",
            "referral_discount", reader),
        discountCode = discountCode ?: throw Util.missingProperty("discountCode", "discount_code",
            reader),
        introductionToFriends = introductionToFriends ?: throw Util.missingProperty("introductionToFriends",
            "introduction_to_friends", reader),
        freewayAutoPay = freewayAutoPay ?: throw Util.missingProperty("freewayAutoPay",
            "freeway_auto_pay", reader),
        tehranAutoPay = tehranAutoPay ?: throw Util.missingProperty("tehranAutoPay",
            "tehran_auto_pay", reader),
        citySelection = citySelection ?: throw Util.missingProperty("citySelection",
            "city_selection", reader),
        myTehranReservation = myTehranReservation ?: throw Util.missingProperty("myTehranReservation",
            "my_tehran_reservation", reader),
        nationalCodeInCar = nationalCodeInCar ?: throw Util.missingProperty("nationalCodeInCar",
            "national_code_in_car", reader),
        manualModification = manualModification,
        currency = currency,
        currencyFormatted = currencyFormatted,
        sendLogsToSentry = sendLogsToSentry ?: throw Util.missingProperty("sendLogsToSentry",
            "send_logs_to_sentry", reader)
      )
    } else {
      // The parameter list is the twelve property types followed by an Int mask and Kotlin's
      // DefaultConstructorMarker, the shape of the constructor Kotlin emits for default arguments,
      // where each set mask bit selects that parameter's declared default.
      val localConstructor: Constructor<FeatureAvailabilityR> =
          this.constructorRef ?: FeatureAvailabilityR::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
              Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
              Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
              Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
              Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, String::class.java,
              String::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Required values are still checked here; mask0 travels as the mask and null as the marker,
      // so bits 8 to 10 decide between each read value and its default.
      localConstructor.newInstance(
        referralDiscount ?: throw Util.missingProperty("referralDiscount", "referral_discount",
            reader),
        discountCode ?: throw Util.missingProperty("discountCode", "discount_code", reader),
        introductionToFriends ?: throw Util.missingProperty("introductionToFriends",
            "introduction_to_friends", reader),
        freewayAutoPay ?: throw Util.missingProperty("freewayAutoPay", "freeway_auto_pay", reader),
        tehranAutoPay ?: throw Util.missingProperty("tehranAutoPay", "tehran_auto_pay", reader),
        citySelection ?: throw Util.missingProperty("citySelection", "city_selection", reader),
        myTehranReservation ?: throw Util.missingProperty("myTehranReservation", "my_tehran_reservation",
            reader),
        nationalCodeInCar ?: throw Util.missingProperty("nationalCodeInCar", "national_code_in_car",
            reader),
        manualModification,
        currency,
        currencyFormatted,
        sendLogsToSentry ?: throw Util.missingProperty("sendLogsToSentry", "send_logs_to_sentry",
            reader),
        mask0,
        null
      )
    }
  }

  /**
   * Rejects null instead of writing JSON null, so places that allow a null value need a nullSafe
   * wrapper around this adapter.
   */
  override fun toJson(writer: JsonWriter, value_: FeatureAvailabilityR?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys go out in the same order as options, and every property is written, the optional ones
    // included.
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

  /**
   * The 42 passed to buildString only sets the builder's starting capacity.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("FeatureAvailabilityR").append(')') }
}
