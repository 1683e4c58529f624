/*
 * Reads and writes BottomNavIcon as a two-key JSON object, using one string adapter from the
 * supplied Moshi for both fields. fromJson accepts mime and url in any order and skips unknown
 * keys. toJson writes mime and then url.
 */
package ir.dorbenor.home.domain.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BottomNavIconJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BottomNavIcon>() {
    /**
     * Index 0 is mime and index 1 is url, matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("mime", "url")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "mime")

    override fun fromJson(reader: JsonReader): BottomNavIcon {
        var mime: String? = null
        var url: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> mime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mime", "mime", reader)
                1 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both fields are required. An absent key throws missingProperty here, so {"url":"x"}
        // fails on mime, while a JSON null fails earlier inside the loop.
        return BottomNavIcon(
            mime = mime ?: throw Util.missingProperty("mime", "mime", reader),
            url = url ?: throw Util.missingProperty("url", "url", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: BottomNavIcon?,
    ) {
        // Rejects null before beginObject, so the writer never receives a partial object.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("mime")
        stringAdapter.toJson(writer, value.mime)
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.endObject()
    }

    public override fun toString() = buildString(capacity = 35) { append("GeneratedJsonAdapter(").append("BottomNavIcon").append(')') }
}
