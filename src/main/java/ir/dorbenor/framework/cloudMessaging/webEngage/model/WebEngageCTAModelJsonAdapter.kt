/*
 * Moshi adapter for WebEngageCTAModel, which maps the single JSON key actionLink. fromJson skips
 * unknown keys and throws a JsonDataException when actionLink is null or missing. toJson writes
 * that one key.
 */
package ir.dorbenor.framework.cloudMessaging.webEngage.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class WebEngageCTAModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WebEngageCTAModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("actionLink")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "actionLink")

    override fun fromJson(reader: JsonReader): WebEngageCTAModel {
        var actionLink: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here at once, and the error carries the reader's
                // path.
                0 -> actionLink = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("actionLink", "actionLink", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the key never appeared, missingProperty throws, because actionLink has no default and
        // cannot be null.
        return WebEngageCTAModel(
            actionLink = actionLink ?: throw Util.missingProperty("actionLink", "actionLink", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: WebEngageCTAModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("actionLink")
        stringAdapter.toJson(writer, value.actionLink)
        writer.endObject()
    }

    override fun toString(): String = buildString(39) {
            append("GeneratedJsonAdapter(").append("WebEngageCTAModel").append(')')
        }
}
