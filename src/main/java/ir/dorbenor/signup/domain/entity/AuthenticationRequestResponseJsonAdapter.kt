/*
 * Converts AuthenticationRequestResponse to and from a JSON object with the keys message and
 * success, using a String adapter and a boxed Boolean adapter from Moshi. Reading gathers both
 * values in locals while walking the object. message must be present and non-null, while success
 * may stay null. Writing emits message first, then success.
 */
package ir.dorbenor.signup.domain.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AuthenticationRequestResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<AuthenticationRequestResponse>() {

    // Options for JSON keys
    private val options: JsonReader.Options = JsonReader.Options.of("message", "success")

    // Adapter for the String field
    private val stringAdapter = moshi.adapter(String::class.java, emptySet(), "message")

    // Adapter for the nullable Boolean field
    private val nullableBooleanAdapter =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "success")

    override fun fromJson(reader: JsonReader): AuthenticationRequestResponse? {
        var messageValue: String? = null
        var successValue: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is message and 1 is success, following the order given to Options; unknown
            // keys return -1 and are skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    messageValue = stringAdapter.fromJson(reader)
                    if (messageValue == null) {
                        throw Util.unexpectedNull("message", "message", reader)
                    }
                }
                // Handle 'success' if present, otherwise it remains null
                1 -> {
                    // There is no null check, so {"message":"ok","success":null} yields success =
                    // null, the same result as leaving the key out.
                    successValue = nullableBooleanAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()

        // For example, {"success":true} ends here with a missing-property error, because message
        // was never read.
        if (messageValue == null) {
            throw Util.missingProperty("message", "message", reader)
        }

        return AuthenticationRequestResponse(message = messageValue, success = successValue)
    }

    override fun toJson(writer: JsonWriter, value: AuthenticationRequestResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        // When success is null, whether the pair is written or dropped depends on the writer's
        // serializeNulls setting.
        writer.name("success")
        nullableBooleanAdapter.toJson(writer, value.success)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(51) {
            append("GeneratedJsonAdapter")
            append('(')
            append("AuthenticationRequestResponse")
            append(')')
        }
}
