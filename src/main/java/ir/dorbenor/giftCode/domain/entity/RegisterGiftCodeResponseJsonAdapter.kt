/*
 * Reads and writes RegisterGiftCodeResponse as a JSON object holding one required string, message,
 * with Moshi's streaming API.
 */
package ir.dorbenor.giftCode.domain.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JSON adapter for [RegisterGiftCodeResponse].
 */
class RegisterGiftCodeResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RegisterGiftCodeResponse>() {
    /**
     * Index 0 from selectName stands for message, and -1 marks a key not in this list.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("message")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "message")

    override fun fromJson(reader: JsonReader): RegisterGiftCodeResponse {
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    message = stringAdapter.fromJson(reader)
                    // A message present but set to null fails immediately, with the JSON path from
                    // the reader.
                    if (message == null) throw Util.unexpectedNull("message", "message", reader)
                }
                -1 -> {
                    // Any other field in the server response is consumed and ignored, so the
                    // response may carry more keys than the entity uses.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reached only when the object ended without a message key; for {} this throws instead of
        // building an entity.
        if (message == null) throw Util.missingProperty("message", "message", reader)
        return RegisterGiftCodeResponse(
            message = message,
        )
    }

    override fun toJson(writer: JsonWriter, value_: RegisterGiftCodeResponse?) {
        // Writing a null response throws rather than producing JSON null.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }

    /**
     * The 46 passed to buildString is only the builder's starting capacity.
     */
    override fun toString() =
        buildString(46) { append("GeneratedJsonAdapter(").append("RegisterGiftCodeResponse").append(')') }
}
