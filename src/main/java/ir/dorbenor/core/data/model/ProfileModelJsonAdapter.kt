/*
 * Converts ProfileModel to and from a JSON object whose snake_case keys are matched by their
 * position in a fixed name table. Reading collects each recognised key into a nullable local and
 * skips unknown keys. It then builds the model, throwing when any of the six required fields
 * (balance, id, mobile, balance_currency_formatted, direct_debit_activated, profile_completed) is
 * absent or explicitly null. Writing emits all seventeen keys in one fixed order. Each per-type
 * adapter is resolved once from the Moshi instance at construction and is shared by every field of
 * that type.
 */
package ir.dorbenor.core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ProfileModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ProfileModel>() {
  /**
   * Order matters: selectName returns the position of the matched key, so index 0 is balance and
   * 16 is user_onboarding_level_description, and the branches in fromJson must use the same
   * numbering.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("balance", "city", "email",
      "iban", "id", "mobile", "balance_currency_formatted", "direct_debit_activated",
      "direct_debit_amount", "first_name", "is_reseller", "last_name", "national_code", "city_id",
      "profile_completed", "user_onboarding_logo", "user_onboarding_level_description")

  /**
   * Shared by balance and id, the two required ints.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "balance")

  private val nullableCityModelAdapter: JsonAdapter<CityModel?> =
      moshi.adapter(CityModel::class.java, emptySet(), "city")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "email")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "mobile")

  /**
   * Used for the two required booleans, direct_debit_activated and profile_completed.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "directDebitActivated")

  /**
   * Uses the boxed Integer type so a JSON null can map to a null Int; shared by
   * direct_debit_amount and city_id.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "directDebitAmount")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isReseller")

  /**
   * The initial capacity of 34 is the exact length of the built text: 21 for the prefix, 12 for
   * ProfileModel and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("ProfileModel").append(')') }

  override fun fromJson(reader: JsonReader): ProfileModel {
    // Every local starts as null, so after the loop a null means the key never appeared or, for an
    // optional field, was explicitly null; if a key repeats, the last value read wins.
    var balance: Int? = null
    var city: CityModel? = null
    var email: String? = null
    var iban: String? = null
    var id: Int? = null
    var mobile: String? = null
    var balanceCurrencyFormatted: String? = null
    var directDebitActivated: Boolean? = null
    var directDebitAmount: Int? = null
    var firstName: String? = null
    var isReseller: Boolean? = null
    var lastName: String? = null
    var nationalCode: String? = null
    var cityId: Int? = null
    var profileCompleted: Boolean? = null
    var userOnboardingLogo: String? = null
    var userOnboardingLevelDescription: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // For a required field, a JSON null present in the input fails here with unexpectedNull,
        // while an absent key fails later with missingProperty, so the two cases give different
        // errors.
        0 -> {
            // balance was not null.
            balance = intAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("balance", "balance", reader)
        }
        // Optional fields accept null, so an explicit null and an absent key both leave the local
        // null.
        1 -> city = nullableCityModelAdapter.fromJson(reader)
        2 -> email = nullableStringAdapter.fromJson(reader)
        3 -> iban = nullableStringAdapter.fromJson(reader)
        4 -> {
            // id was not null.
            id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        5 -> {
            // mobile was not null.
            mobile = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mobile", "mobile",
                reader)
        }
        6 -> {
            // balanceCurrencyFormatted was not null.
            balanceCurrencyFormatted = stringAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("balanceCurrencyFormatted",
                "balance_currency_formatted", reader)
        }
        7 -> {
            // directDebitActivated was not null.
            directDebitActivated = booleanAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("directDebitActivated", "direct_debit_activated", reader)
        }
        8 -> directDebitAmount = nullableIntAdapter.fromJson(reader)
        9 -> firstName = nullableStringAdapter.fromJson(reader)
        10 -> isReseller = nullableBooleanAdapter.fromJson(reader)
        11 -> lastName = nullableStringAdapter.fromJson(reader)
        12 -> nationalCode = nullableStringAdapter.fromJson(reader)
        13 -> cityId = nullableIntAdapter.fromJson(reader)
        14 -> {
            // profileCompleted was not null.
            profileCompleted = booleanAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("profileCompleted", "profile_completed", reader)
        }
        15 -> userOnboardingLogo = nullableStringAdapter.fromJson(reader)
        16 -> userOnboardingLevelDescription = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Required-field checks run only after the closing brace is consumed, so a missing key is
    // reported at the end of the object, not where it would have appeared.
    reader.endObject()
    // Arguments are checked in order, so input such as {"id":5,"mobile":"x"} with no balance
    // throws missingProperty for balance before id or the other required fields are examined.
    return ProfileModel(
        balance = balance ?: throw Util.missingProperty("balance", "balance", reader),
        city = city,
        email = email,
        iban = iban,
        id = id ?: throw Util.missingProperty("id", "id", reader),
        mobile = mobile ?: throw Util.missingProperty("mobile", "mobile", reader),
        balanceCurrencyFormatted = balanceCurrencyFormatted ?: throw
            Util.missingProperty("balanceCurrencyFormatted", "balance_currency_formatted", reader),
        directDebitActivated = directDebitActivated ?: throw
            Util.missingProperty("directDebitActivated", "direct_debit_activated", reader),
        directDebitAmount = directDebitAmount,
        firstName = firstName,
        isReseller = isReseller,
        lastName = lastName,
        nationalCode = nationalCode,
        cityId = cityId,
        profileCompleted = profileCompleted ?: throw
            Util.missingProperty("profileCompleted", "profile_completed", reader),
        userOnboardingLogo = userOnboardingLogo,
        userOnboardingLevelDescription = userOnboardingLevelDescription,
    )
  }

  override fun toJson(writer: JsonWriter, value_: ProfileModel?) {
    // A null model is refused rather than written as JSON null; callers that need null output must
    // wrap this adapter with nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order as the options table; each nullable field passes its null
    // to its adapter, and whether that shows up as JSON null depends on the writer's
    // serializeNulls setting.
    writer.beginObject()
    writer.name("balance")
    intAdapter.toJson(writer, value_.balance)
    writer.name("city")
    nullableCityModelAdapter.toJson(writer, value_.city)
    writer.name("email")
    nullableStringAdapter.toJson(writer, value_.email)
    writer.name("iban")
    nullableStringAdapter.toJson(writer, value_.iban)
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("mobile")
    stringAdapter.toJson(writer, value_.mobile)
    writer.name("balance_currency_formatted")
    stringAdapter.toJson(writer, value_.balanceCurrencyFormatted)
    writer.name("direct_debit_activated")
    booleanAdapter.toJson(writer, value_.directDebitActivated)
    writer.name("direct_debit_amount")
    nullableIntAdapter.toJson(writer, value_.directDebitAmount)
    writer.name("first_name")
    nullableStringAdapter.toJson(writer, value_.firstName)
    writer.name("is_reseller")
    nullableBooleanAdapter.toJson(writer, value_.isReseller)
    writer.name("last_name")
    nullableStringAdapter.toJson(writer, value_.lastName)
    writer.name("national_code")
    nullableStringAdapter.toJson(writer, value_.nationalCode)
    writer.name("city_id")
    nullableIntAdapter.toJson(writer, value_.cityId)
    writer.name("profile_completed")
    booleanAdapter.toJson(writer, value_.profileCompleted)
    writer.name("user_onboarding_logo")
    nullableStringAdapter.toJson(writer, value_.userOnboardingLogo)
    writer.name("user_onboarding_level_description")
    nullableStringAdapter.toJson(writer, value_.userOnboardingLevelDescription)
    writer.endObject()
  }
}
