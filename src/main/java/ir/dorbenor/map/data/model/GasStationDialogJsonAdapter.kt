/*
 * Converts between JSON objects and GasStationDialog values with Moshi, reading three required
 * strings and two required ServerButton objects. The constructor looks up one String adapter and
 * one ServerButton adapter, and both fromJson and toJson route every field through them. Reading
 * accepts keys in any order and skips unknown ones, while writing emits the five keys in the
 * options order. An explicit null fails as soon as it is read, but an absent key fails only after
 * the whole object is consumed.
 */
package ir.dorbenor.map.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import ir.dorbenor.core.data.model.ui.ServerButton

internal class GasStationDialogJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GasStationDialog>() {

    /**
     * Position in this list is the index selectName returns: 0 for titleText through 4 for
     * notExistsButton, matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "titleText",
        "titleColor",
        "backgroundColor",
        "existsButton",
        "notExistsButton",
    )

    /**
     * One String adapter serves all three string fields; the name passed only labels the lookup.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "titleText")

    private val serverButtonAdapter: JsonAdapter<ServerButton> =
        moshi.adapter(ServerButton::class.java, emptySet(), "existsButton")

    override fun fromJson(reader: JsonReader): GasStationDialog? {
        reader.beginObject()
        var titleText: String? = null
        var titleColor: String? = null
        var backgroundColor: String? = null
        var existsButton: ServerButton? = null
        var notExistsButton: ServerButton? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> titleText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("titleText", "titleText", reader)
                1 -> titleColor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("titleColor", "titleColor", reader)
                2 -> backgroundColor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("backgroundColor", "backgroundColor", reader)
                3 -> existsButton = serverButtonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("existsButton", "existsButton", reader)
                4 -> notExistsButton = serverButtonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("notExistsButton", "notExistsButton", reader)
                -1 -> {
                    // selectName gives -1 for a key outside options, so the name and its whole
                    // value, nested objects included, are skipped; e.g. an extra "subtitle" key is
                    // ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Missing keys are checked only after endObject, so a repeated key keeps its last value
        // and an absent one throws with the reader already past the object.
        reader.endObject()
        return GasStationDialog(
            titleText = titleText ?: throw Util.missingProperty("titleText", "titleText", reader),
            titleColor = titleColor ?: throw Util.missingProperty("titleColor", "titleColor", reader),
            backgroundColor = backgroundColor ?: throw Util.missingProperty("backgroundColor", "backgroundColor", reader),
            existsButton = existsButton ?: throw Util.missingProperty("existsButton", "existsButton", reader),
            notExistsButton = notExistsButton ?: throw Util.missingProperty("notExistsButton", "notExistsButton", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: GasStationDialog?) {
        // Null input is rejected rather than written; callers needing null support wrap this
        // adapter with nullSafe(), as the message says.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("titleText")
        stringAdapter.toJson(writer, value.titleText)
        writer.name("titleColor")
        stringAdapter.toJson(writer, value.titleColor)
        writer.name("backgroundColor")
        stringAdapter.toJson(writer, value.backgroundColor)
        writer.name("existsButton")
        serverButtonAdapter.toJson(writer, value.existsButton)
        writer.name("notExistsButton")
        serverButtonAdapter.toJson(writer, value.notExistsButton)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(GasStationDialog)"
}
