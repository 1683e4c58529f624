/*
 * Converts an AutoLoginBody to and from a JSON object with one string field, link, using Moshi's
 * streaming reader and writer. Both directions pass the string value to a string adapter that is
 * obtained from the Moshi instance once, at construction.
 */
package ir.dorbenor.core.domain.entity.autoLogin

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AutoLoginBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AutoLoginBody?>() {
    private val options: JsonReader.Options = JsonReader.Options.of("link")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet<Annotation>(), "link")

    override fun fromJson(reader: JsonReader): AutoLoginBody {
        var link: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for link throws at once. A repeated link key simply overwrites the
                // earlier value.
                0 -> link = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("link", "link", reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If link is still null here, the key never appeared, and a missing-property error is
        // thrown.
        return AutoLoginBody(
            link = link ?: throw Util.missingProperty("link", "link", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: AutoLoginBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("link")
        stringAdapter.toJson(writer, value_.link)
        writer.endObject()
    }

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("AutoLoginBody").append(')')
    }
}
