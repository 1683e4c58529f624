/*
 * Converts ServerText to and from JSON with the keys text, textColor, fontSize and fontWeight,
 * where only text is required. Three adapters split the work by type and nullability: non-null
 * strings, nullable strings and boxed nullable ints. Reading gathers values per key and checks
 * text after the object ends. Writing emits the four keys in a fixed order.
 */
package ir.dorbenor.core.data.model.ui

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ServerTextJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ServerText>() {
    @Suppress("ktlint:standard:property-naming")
    private val options: JsonReader.Options =
        JsonReader.Options.of("text", "textColor", "fontSize", "fontWeight")

    @Suppress("ktlint:standard:property-naming")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "text")

    @Suppress("ktlint:standard:property-naming")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "textColor")

    /**
     * javaObjectType requests the boxed Integer adapter, so a JSON null for fontSize or fontWeight
     * becomes a Kotlin null.
     */
    @Suppress("ktlint:standard:property-naming")
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "fontSize")

    override fun fromJson(reader: JsonReader): ServerText {
        var text: String? = null
        var textColor: String? = null
        var fontSize: Int? = null
        var fontWeight: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Example: {"text":"Hi","fontSize":14} gives ServerText("Hi", null, 14, null), while
            // {"text":null} fails at once as an unexpected null.
            when (reader.selectName(options)) {
                0 ->
                    text =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("text", "text", reader)
                1 -> textColor = nullableStringAdapter.fromJson(reader)
                2 -> fontSize = nullableIntAdapter.fromJson(reader)
                3 -> fontWeight = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // An unknown key is consumed with its value so the loop continues with the
                    // next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // text is the only property that can fail here, and only when its key never appeared.
        return ServerText(
            text =
                text
                    ?: throw Util.missingProperty("text", "text", reader),
            textColor = textColor,
            fontSize = fontSize,
            fontWeight = fontWeight,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: ServerText?,
    ) {
        // A null value is refused at the top level rather than written as a JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        stringAdapter.toJson(writer, value.text)
        writer.name("textColor")
        nullableStringAdapter.toJson(writer, value.textColor)
        writer.name("fontSize")
        nullableIntAdapter.toJson(writer, value.fontSize)
        writer.name("fontWeight")
        nullableIntAdapter.toJson(writer, value.fontWeight)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ServerText)"
}
