/*
 * Reads and writes ArticleItemDto JSON through four delegate adapters taken from Moshi at
 * construction, one per value type. fromJson collects the nine keys into nullable locals in
 * whatever order they arrive, skips unknown keys, and constructs the DTO only after the object is
 * closed. Any key that is absent or arrives as null causes an exception, so callers get either a
 * complete item or none. toJson emits the nine keys in declaration order.
 */
package ir.dorbenor.magazine.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import ir.dorbenor.core.data.model.ui.ServerButton
import ir.dorbenor.core.data.model.ui.ServerText

/**
 * ArticleItemDto Json Adapter
 */
public class ArticleItemDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ArticleItemDto>() {
    /**
     * Positions here decide the when branch numbers, e.g. "action" at index 5 goes to
     * serverButtonAdapter; reordering keys means renumbering the branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "title", "middle_text", "bottom_text", "image", "action", "icon",
        "tag_text", "tag_background_color"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java, emptySet(), "id"
    )

    /**
     * One instance reads title, image, icon, tagText and tagBackgroundColor.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "title"
    )

    /**
     * Used for middle_text and bottom_text alike.
     */
    private val serverTextAdapter: JsonAdapter<ServerText> = moshi.adapter(
        ServerText::class.java, emptySet(), "middleText"
    )

    /**
     * The only delegate serving a single property, action.
     */
    private val serverButtonAdapter: JsonAdapter<ServerButton> = moshi.adapter(
        ServerButton::class.java, emptySet(), "action"
    )

    /**
     * Returns a complete item or throws; a repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): ArticleItemDto? {
        var id: Int? = null
        var title: String? = null
        var middleText: ServerText? = null
        var bottomText: ServerText? = null
        var image: String? = null
        var action: ServerButton? = null
        var icon: String? = null
        var tagText: String? = null
        var tagBackgroundColor: String? = null

        // Throws if the reader is not at the start of an object.
        reader.beginObject()

        while (reader.hasNext()) {
            // A result of -1 means the name matched no option and is still unread.
            when (reader.selectName(options)) {
                0 -> id = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "id", "id", reader
                )
                1 -> title = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "title", "title", reader
                )
                2 -> middleText = serverTextAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "middleText", "middle_text", reader
                )
                3 -> bottomText = serverTextAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "bottomText", "bottom_text", reader
                )
                4 -> image = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "image", "image", reader
                )
                // The action object is read whole by serverButtonAdapter; a null result fails
                // here, before any later keys are read.
                5 -> action = serverButtonAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "action", "action", reader
                )
                6 -> icon = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "icon", "icon", reader
                )
                7 -> tagText = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "tagText", "tag_text", reader
                )
                8 -> tagBackgroundColor = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "tagBackgroundColor", "tag_background_color", reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and its value, nested structures included, leaves the
                    // reader on the next key; skipping only the name would leave the value in the
                    // way.
                    reader.skipValue()
                }
            }
        }
        // Absent keys are reported only after the object is fully consumed.
        reader.endObject()
        // Nulls were refused in the loop, so any null here means the key was absent; e.g. a
        // payload without "tag_background_color" throws missingProperty naming tagBackgroundColor.
        return ArticleItemDto(
            id = id ?: throw missingProperty("id", "id", reader),
            title = title ?: throw missingProperty("title", "title", reader),
            middleText = middleText ?: throw missingProperty(
                "middleText", "middle_text", reader
            ),
            bottomText = bottomText ?: throw missingProperty(
                "bottomText", "bottom_text", reader
            ),
            image = image ?: throw missingProperty("image", "image", reader),
            action = action ?: throw missingProperty("action", "action", reader),
            icon = icon ?: throw missingProperty("icon", "icon", reader),
            tagText = tagText ?: throw missingProperty("tagText", "tag_text", reader),
            tagBackgroundColor = tagBackgroundColor ?: throw missingProperty(
                "tagBackgroundColor", "tag_background_color", reader
            )
        )
    }

    /**
     * Requires a non-null value, and the output order is set by the calls below, not by the input
     * order.
     */
    override fun toJson(writer: JsonWriter, value: ArticleItemDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("middle_text")
        serverTextAdapter.toJson(writer, value.middleText)
        writer.name("bottom_text")
        serverTextAdapter.toJson(writer, value.bottomText)
        writer.name("image")
        stringAdapter.toJson(writer, value.image)
        writer.name("action")
        serverButtonAdapter.toJson(writer, value.action)
        writer.name("icon")
        stringAdapter.toJson(writer, value.icon)
        writer.name("tag_text")
        stringAdapter.toJson(writer, value.tagText)
        writer.name("tag_background_color")
        stringAdapter.toJson(writer, value.tagBackgroundColor)
        writer.endObject()
    }

    /**
     * 36 is 21 for the prefix, 14 for ArticleItemDto and 1 for the closing parenthesis, so the
     * builder never has to grow.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("ArticleItemDto").append(')')
    }
}
