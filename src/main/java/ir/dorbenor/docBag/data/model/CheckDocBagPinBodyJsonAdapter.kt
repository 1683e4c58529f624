/*
 * Moshi adapter that maps CheckDocBagPinBody's password property to the JSON name document_bag_pin
 * in both directions. The Kotlin name password shows up only in error messages, next to the JSON
 * name. Every read and write uses document_bag_pin.
 */
package ir.dorbenor.docBag.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CheckDocBagPinBodyJsonAdapter(moshi: Moshi) : JsonAdapter<CheckDocBagPinBody>() {
  /**
   * Matching uses the JSON name, so a key spelled password is skipped as unknown.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("document_bag_pin")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "password")

  override fun toString(): String = buildString(40) {
    append("GeneratedJsonAdapter(").append("CheckDocBagPinBody").append(')')
  }

  override fun fromJson(reader: JsonReader): CheckDocBagPinBody {
    var password: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null PIN is rejected, and the error names both the property password and the key
        // document_bag_pin.
        0 -> password = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("password",
            "document_bag_pin", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing key also fails; for example, {"password":"1234"} throws a missing-property error
    // because that key was skipped.
    return CheckDocBagPinBody(password = password ?: throw Util.missingProperty("password",
        "document_bag_pin", reader))
  }

  override fun toJson(writer: JsonWriter, value: CheckDocBagPinBody?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // The value is written under document_bag_pin, matching the @Json name declared on the model.
    writer.name("document_bag_pin")
    stringAdapter.toJson(writer, value.password)
    writer.endObject()
  }
}
