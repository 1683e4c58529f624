/*
 * Converts ServerButton to and from a flat JSON object whose keys are the property names
 * themselves. Five fields (title, routeType, routeTarget, type, textColor) are required and go
 * through stringAdapter. The other four may be absent or null and go through
 * nullableStringAdapter. fromJson stores each key in a local as it is met, then checks the
 * required ones once the object is closed; toJson writes all nine keys in declaration order.
 */
package ir.dorbenor.core.data.model.ui

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ServerButtonJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ServerButton>() {
    /**
     * Each key's position here is the index selectName returns, so inserting or reordering a key
     * means renumbering every when branch in fromJson; for example, textColor is 7 and iconUrl is
     * 8.
     */
    @Suppress("ktlint:standard:property-naming")
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "title",
            "routeType",
            "routeTarget",
            "routeParameters",
            "type",
            "borderColor",
            "backgroundColor",
            "textColor",
            "iconUrl",
        )

    /**
     * Serves the five non-null properties; a JSON null for any of them is rejected in fromJson
     * instead of being stored.
     */
    @Suppress("ktlint:standard:property-naming")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "title",
        )

    /**
     * This uses the same String type as stringAdapter, and nullability exists only in the Kotlin
     * type, so a JSON null here simply leaves the field null.
     */
    @Suppress("ktlint:standard:property-naming")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "routeParameters",
        )

    override fun fromJson(reader: JsonReader): ServerButton {
        var title: String? = null
        var routeType: String? = null
        var routeTarget: String? = null
        var routeParameters: String? = null
        var type: String? = null
        var borderColor: String? = null
        var backgroundColor: String? = null
        var textColor: String? = null
        var iconUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    title =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("title", "title", reader)
                1 ->
                    routeType =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("routeType", "routeType", reader)
                2 ->
                    routeTarget =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("routeTarget", "routeTarget", reader)
                // Optional fields take whatever the adapter returns, including null, and keep
                // their initial null when the key is absent.
                3 -> routeParameters = nullableStringAdapter.fromJson(reader)
                4 ->
                    type =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("type", "type", reader)
                5 -> borderColor = nullableStringAdapter.fromJson(reader)
                6 -> backgroundColor = nullableStringAdapter.fromJson(reader)
                7 ->
                    textColor =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("textColor", "textColor", reader)
                8 -> iconUrl = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // An unknown key is consumed with its value so the reader sits on the next
                    // key; for example, an extra "id" key is dropped without error.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required fields are checked only here, and arguments are evaluated in the order written,
        // so an object missing both title and type reports title.
        return ServerButton(
            title =
                title
                    ?: throw Util.missingProperty("title", "title", reader),
            routeType =
                routeType
                    ?: throw Util.missingProperty("routeType", "routeType", reader),
            routeTarget =
                routeTarget
                    ?: throw Util.missingProperty("routeTarget", "routeTarget", reader),
            routeParameters = routeParameters,
            type =
                type
                    ?: throw Util.missingProperty("type", "type", reader),
            borderColor = borderColor,
            backgroundColor = backgroundColor,
            textColor =
                textColor
                    ?: throw Util.missingProperty("textColor", "textColor", reader),
            iconUrl = iconUrl,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: ServerButton?,
    ) {
        // A null value is refused at the top level rather than written as a JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("routeType")
        stringAdapter.toJson(writer, value.routeType)
        writer.name("routeTarget")
        stringAdapter.toJson(writer, value.routeTarget)
        writer.name("routeParameters")
        // Whether a null optional field is written as an explicit null or dropped with its name
        // follows the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value.routeParameters)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("borderColor")
        nullableStringAdapter.toJson(writer, value.borderColor)
        writer.name("backgroundColor")
        nullableStringAdapter.toJson(writer, value.backgroundColor)
        writer.name("textColor")
        stringAdapter.toJson(writer, value.textColor)
        writer.name("iconUrl")
        nullableStringAdapter.toJson(writer, value.iconUrl)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ServerButton)"
}
