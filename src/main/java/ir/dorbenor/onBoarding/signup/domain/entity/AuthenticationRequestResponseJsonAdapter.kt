/*
 * Converts AuthenticationRequestResponse to and from JSON with Moshi. Reading collects the three
 * known fields, skips unknown keys, and uses a bit mask to record whether show_referral_entry
 * appeared. That choice picks the plain constructor or a cached reflective one that lets the data
 * class apply its default. Writing emits all three keys.
 */
package ir.dorbenor.onBoarding.signup.domain.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class AuthenticationRequestResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AuthenticationRequestResponse>() {
  /**
   * Indices 0, 1 and 2 match the when branches below, and show_referral_entry maps to
   * showReferralEntry.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("message", "success",
      "show_referral_entry")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "message")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "success")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "showReferralEntry")

  /**
   * Volatile so a constructor found on one thread is seen by others; a race only repeats the
   * lookup.
   */
  @Volatile
  private var constructorRef: Constructor<AuthenticationRequestResponse>? = null

  public override fun fromJson(reader: JsonReader): AuthenticationRequestResponse {
    var message: String? = null
    var success: Boolean? = null
    // The initial false is a placeholder; when the key is absent, the reflective path ignores it
    // because bit 2 stays set.
    var showReferralEntry: Boolean? = false
    // Bit 2 cleared once showReferralEntry has been read
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
            "message", reader)
        // Both a JSON null and an absent key leave success null.
        1 -> success = nullableBooleanAdapter.fromJson(reader)
        2 -> {
          showReferralEntry = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("showReferralEntry", "show_referral_entry", reader)
          // Clearing bit 2 (value 4) marks the key as present: -1 becomes -5.
          mask0 = mask0 and 4.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -5 means the only defaultable field was read, so the plain constructor is used and the cast
    // sees a non-null Boolean.
    if (mask0 == -5) {
      return AuthenticationRequestResponse(
          message = message ?: throw Util.missingProperty("message", "message", reader),
          success = success,
          showReferralEntry = showReferralEntry as Boolean
      )
    } else {
      // Use the synthetic constructor so that the default value is applied
      val localConstructor: Constructor<AuthenticationRequestResponse> = this.constructorRef
          ?: AuthenticationRequestResponse::class.java.getDeclaredConstructor(String::class.java,
              Boolean::class.javaObjectType, Boolean::class.javaPrimitiveType,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      // For {"message":"ok"}, mask0 stays -1, bit 2 is set, so the constructor substitutes false;
      // the trailing null fills the marker parameter.
      return localConstructor.newInstance(
          message ?: throw Util.missingProperty("message", "message", reader),
          success,
          showReferralEntry,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: AuthenticationRequestResponse?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.name("success")
    // The nullable adapter accepts a null success.
    nullableBooleanAdapter.toJson(writer, value_.success)
    writer.name("show_referral_entry")
    booleanAdapter.toJson(writer, value_.showReferralEntry)
    writer.endObject()
  }

  public override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("AuthenticationRequestResponse").append(')') }
}
