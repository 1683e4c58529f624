/*
 * Reads and writes RequestDocBagOtpResponse, whose single message may be missing or null without
 * failing.
 */
package ir.dorbenor.docBag.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RequestDocBagOtpResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<RequestDocBagOtpResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("message")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "message")

    public override fun fromJson(reader: JsonReader): RequestDocBagOtpResponse {
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
            0 -> {
                // No null check follows, so a JSON null leaves message null just as a missing key
                // does, and a repeated key keeps its last value.
                message = this.nullableStringAdapter.fromJson(reader)
            }

            -1 -> {
                // Unmatched names are skipped along with their whole value.
                reader.skipName()
                reader.skipValue()
            }
            }
        }
        reader.endObject()
        return RequestDocBagOtpResponse(
        message = message,
        )
    }

    public override fun toJson(writer: JsonWriter, value_: RequestDocBagOtpResponse?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The message key is always written, even when its value is null.
        writer.name("message")
        this.nullableStringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }

    /**
     * 46 covers the 21-character prefix, the 24-character type name and the closing parenthesis.
     */
    public override fun toString(): String = buildString(46) { append("GeneratedJsonAdapter(").append("RequestDocBagOtpResponse").append(')') }
}
