/*
 * Converts SnackBarData to and from a JSON object with the string keys "message",
 * "messageTextColor" and "messageBackgroundColor", which match the Kotlin property names. All
 * three values pass through one shared String adapter. fromJson records each known key and skips
 * any other. After endObject it requires all three, so the object cannot be built from a partial
 * set of fields.
 */
package ir.dorbenor.gasstation.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JSON adapter for [SnackBarData].
 */
class SnackBarDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SnackBarData>() {

    /**
     * The order here fixes the indexes 0, 1 and 2 that fromJson tests.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("message", "messageTextColor", "messageBackgroundColor")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "message")

    override fun fromJson(reader: JsonReader): SnackBarData? {
        var message: String? = null
        var messageTextColor: String? = null
        var messageBackgroundColor: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for any field throws at once, naming both the property and the JSON
                // key, instead of waiting for the missing-property check.
                0 -> message = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("message", "message", reader)
                1 -> messageTextColor = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("messageTextColor", "messageTextColor", reader)
                2 -> messageBackgroundColor = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("messageBackgroundColor", "messageBackgroundColor", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"message":"Saved","messageTextColor":"x"} reaches here with
        // messageBackgroundColor still null, so a missing-property error is thrown.
        return SnackBarData(
            message = message ?: throw Util.missingProperty("message", "message", reader),
            messageTextColor = messageTextColor ?: throw Util.missingProperty("messageTextColor", "messageTextColor", reader),
            messageBackgroundColor = messageBackgroundColor ?: throw Util.missingProperty("messageBackgroundColor", "messageBackgroundColor", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: SnackBarData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.name("messageTextColor")
        stringAdapter.toJson(writer, value.messageTextColor)
        writer.name("messageBackgroundColor")
        stringAdapter.toJson(writer, value.messageBackgroundColor)
        writer.endObject()
    }

    override fun toString(): String = buildString {
        append("GeneratedJsonAdapter(")
        append("SnackBarData")
        append(")")
    }
}
