/*
 * Converts AuthenticationRequestBody to and from a JSON object with a single mobile key, handing
 * the string value to a String adapter taken from the Moshi instance at construction. Reading
 * keeps the value in a local and builds the object only after the whole JSON object has been
 * consumed.
 */
package ir.dorbenor.signup.domain.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AuthenticationRequestBodyJsonAdapter(moshi: Moshi) :
    JsonAdapter<AuthenticationRequestBody>() {

    // Options for JSON keys
    private val options: JsonReader.Options = JsonReader.Options.of("mobile")

    // Adapter for the String field
    private val stringAdapter = moshi.adapter(String::class.java, emptySet(), "mobile")

    override fun fromJson(reader: JsonReader): AuthenticationRequestBody? {
        var mobileValue: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 for mobile and -1 for any other key, which is skipped along
            // with its value; a repeated mobile key overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    mobileValue = stringAdapter.fromJson(reader)
                    if (mobileValue == null) {
                        throw Util.unexpectedNull("mobile", "mobile", reader)
                    }
                }
            }
        }
        reader.endObject()

        // Reached when the object had no mobile key at all, for example {}.
        if (mobileValue == null) {
            throw Util.missingProperty("mobile", "mobile", reader)
        }
        return AuthenticationRequestBody(mobile = mobileValue)
    }

    override fun toJson(writer: JsonWriter, value: AuthenticationRequestBody?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("mobile")
        stringAdapter.toJson(writer, value.mobile)
        writer.endObject()
    }

    /**
     * 47 only sets the builder's initial buffer size.
     */
    override fun toString(): String =
        buildString(47) {
            append("GeneratedJsonAdapter")
            append('(')
            append("AuthenticationRequestBody")
            append(')')
        }
}
