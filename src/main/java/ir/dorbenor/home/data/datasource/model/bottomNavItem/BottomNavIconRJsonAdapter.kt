/*
 * Moshi adapter that converts BottomNavIconR to and from a JSON object with two string keys, mime
 * and url. Reading walks the keys against a prebuilt options table and skips unknown ones. It
 * fails when a field is JSON null or absent. Writing emits both fields in a fixed order through
 * one shared String adapter.
 */
package ir.dorbenor.home.data.datasource.model.bottomNavItem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BottomNavIconRJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BottomNavIconR>() {

    /**
     * The index order here fixes the branch numbers in fromJson: 0 is mime and 1 is url.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("mime", "url")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "mime")

    override fun fromJson(reader: JsonReader): BottomNavIconR {
        var mime: String? = null
        var url: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for keys not in options, and skipping both the name and the
            // value keeps the reader aligned; a repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> mime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mime", "mime", reader)
                1 -> url  = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url",  "url",  reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Absence is checked only after endObject, so an object lacking url raises missingProperty
        // rather than unexpectedNull.
        return BottomNavIconR(
            mime = mime ?: throw Util.missingProperty("mime", "mime", reader),
            url = url ?: throw Util.missingProperty("url",  "url",  reader),
        )
    }

    /**
     * A null value throws instead of writing JSON null, so nullable callers need the nullSafe()
     * wrapper.
     */
    override fun toJson(writer: JsonWriter, value_: BottomNavIconR?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("mime")
        stringAdapter.toJson(writer, value_.mime)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("BottomNavIconR").append(')')
    }
}
