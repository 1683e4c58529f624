/*
 * Reads and writes a SetPasswordResponse as a JSON object with one optional "message" string
 * field, using Moshi's streaming reader and writer. fromJson matches each name against the
 * prepared options table and passes the value to a nullable String adapter. It builds the response
 * once the object closes, and toJson writes that single field back.
 */
package ir.dorbenor.docBag.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SetPasswordResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SetPasswordResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("message")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "message",
        )

    override fun fromJson(reader: JsonReader): SetPasswordResponse {
        // Stays null if the key is absent or holds JSON null.
        var message: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 for "message", its index in options, and -1 for any other name.
            when (reader.selectName(options)) {
                0 -> message = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SetPasswordResponse(message = message)
    }

    override fun toJson(
        writer: JsonWriter,
        value: SetPasswordResponse?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
        nullableStringAdapter.toJson(writer, value.message)
        writer.endObject()
    }

    override fun toString(): String = buildString(41) { append("GeneratedJsonAdapter(").append("SetPasswordResponse").append(')') }
}
