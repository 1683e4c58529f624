/*
 * Parses and writes MenuIconR as a JSON object with the required string keys mime and url, using
 * one String adapter for both. fromJson throws on an explicit null while reading. After the object
 * closes, it throws if either key never appeared. Unknown keys are skipped. toJson writes mime,
 * then url.
 */
package ir.dorbenor.home.domain.entity.menu

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** JSON adapter for [MenuIconR]; both fields are required and must not be null. */
class MenuIconRJsonAdapter(moshi: Moshi) : JsonAdapter<MenuIconR>() {
    private val options = JsonReader.Options.of("mime", "url")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "mime")

    override fun toString(): String = "GeneratedJsonAdapter(MenuIconR)"

    override fun fromJson(reader: JsonReader): MenuIconR? {
        reader.beginObject()
        var mime: String? = null
        var url: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null value fails here at once, before later keys are read, whereas a missing
                // key fails only after endObject.
                0 -> mime = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("mime", "mime", reader)
                1 -> url = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("url", "url", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"url":"x"} passes the loop, then fails here with missingProperty for mime.
        return MenuIconR(
            mime = mime ?: throw Util.missingProperty("mime", "mime", reader),
            url = url ?: throw Util.missingProperty("url", "url", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: MenuIconR?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("mime"); stringAdapter.toJson(writer, value_.mime)
        writer.name("url"); stringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }
}
