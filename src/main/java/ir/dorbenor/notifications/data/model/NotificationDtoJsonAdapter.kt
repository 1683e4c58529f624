/*
 * Converts NotificationDto to and from JSON with Moshi, using type adapters obtained once from the
 * Moshi instance in the constructor. fromJson reads the object's keys in any order into nullable
 * locals, then builds the DTO. It throws if a required field was null or never seen. toJson writes
 * every property under its JSON key in declaration order. The key order in options must match the
 * branch numbers in fromJson.
 */
package ir.dorbenor.notifications.data.model

class NotificationDtoJsonAdapter(
    moshi: com.squareup.moshi.Moshi,
) : com.squareup.moshi.JsonAdapter<ir.dorbenor.notifications.data.model.NotificationDto>() {
    /**
     * selectName returns a key's index in this list, so index 0 is id and 9 is routeParameters;
     * reordering these names without renumbering the when branches would store values in the wrong
     * fields.
     */
    private val options: com.squareup.moshi.JsonReader.Options = com.squareup.moshi.JsonReader.Options.of(
        "id",
        "icon",
        "title",
        "content",
        "tileImage",
        "isUnread",
        "time",
        "routeType",
        "routeTarget",
        "routeParameters",
    )

    private val intAdapter: com.squareup.moshi.JsonAdapter<kotlin.Int> = moshi.adapter(
        kotlin.Int::class.javaPrimitiveType!!,
        kotlin.collections.emptySet(),
        "id",
    )

    /**
     * Shared by icon and time, both required strings.
     */
    private val stringAdapter: com.squareup.moshi.JsonAdapter<kotlin.String> = moshi.adapter(
        kotlin.String::class.java,
        kotlin.collections.emptySet(),
        "icon",
    )

    /**
     * Shared by title and content.
     */
    private val serverTextAdapter: com.squareup.moshi.JsonAdapter<ir.dorbenor.core.data.model.ui.ServerText> = moshi.adapter(
        ir.dorbenor.core.data.model.ui.ServerText::class.java,
        kotlin.collections.emptySet(),
        "title",
    )

    /**
     * Built for the same String type as stringAdapter, but its results are stored without a null
     * check; it serves tileImage and the three route fields.
     */
    private val nullableStringAdapter: com.squareup.moshi.JsonAdapter<kotlin.String?> = moshi.adapter(
        kotlin.String::class.java,
        kotlin.collections.emptySet(),
        "tileImage",
    )

    private val booleanAdapter: com.squareup.moshi.JsonAdapter<kotlin.Boolean> = moshi.adapter(
        kotlin.Boolean::class.javaPrimitiveType!!,
        kotlin.collections.emptySet(),
        "isUnread",
    )

    override fun fromJson(reader: com.squareup.moshi.JsonReader): ir.dorbenor.notifications.data.model.NotificationDto {
        // Locals start null, so for required fields a null after the loop means the key never
        // appeared; for the optional fields an absent key and an explicit null give the same
        // result.
        var id: kotlin.Int? = null
        var icon: kotlin.String? = null
        var title: ir.dorbenor.core.data.model.ui.ServerText? = null
        var content: ir.dorbenor.core.data.model.ui.ServerText? = null
        var tileImage: kotlin.String? = null
        var isUnread: kotlin.Boolean? = null
        var time: kotlin.String? = null
        var routeType: kotlin.String? = null
        var routeTarget: kotlin.String? = null
        var routeParameters: kotlin.String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key present with a JSON null throws unexpectedNull right away, naming both the
                // property and the JSON key; if a key repeats, the last value wins.
                0 -> id = intAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                    "id",
                    "id",
                    reader,
                )
                1 -> icon = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                    "icon",
                    "icon",
                    reader,
                )
                2 -> title = serverTextAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                    "title",
                    "title",
                    reader,
                )
                3 -> content = serverTextAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                    "content",
                    "content",
                    reader,
                )
                // Optional: a null or missing tileImage simply stays null.
                4 -> tileImage = nullableStringAdapter.fromJson(reader)
                5 -> isUnread = booleanAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                    "isUnread",
                    "isUnread",
                    reader,
                )
                6 -> time = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                    "time",
                    "time",
                    reader,
                )
                7 -> routeType = nullableStringAdapter.fromJson(reader)
                8 -> routeTarget = nullableStringAdapter.fromJson(reader)
                9 -> routeParameters = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // An unmatched key, say "extra": 1, has both its name and value consumed, so
                    // the reader lands on the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required key missing from the object, such as no "time", throws missingProperty here,
        // after the whole object has been read.
        return ir.dorbenor.notifications.data.model.NotificationDto(
            id = id ?: throw com.squareup.moshi.internal.Util.missingProperty("id", "id", reader),
            icon = icon ?: throw com.squareup.moshi.internal.Util.missingProperty("icon", "icon", reader),
            title = title ?: throw com.squareup.moshi.internal.Util.missingProperty("title", "title", reader),
            content = content ?: throw com.squareup.moshi.internal.Util.missingProperty("content", "content", reader),
            tileImage = tileImage,
            isUnread = isUnread ?: throw com.squareup.moshi.internal.Util.missingProperty("isUnread", "isUnread", reader),
            time = time ?: throw com.squareup.moshi.internal.Util.missingProperty("time", "time", reader),
            routeType = routeType,
            routeTarget = routeTarget,
            routeParameters = routeParameters,
        )
    }

    /**
     * Refuses a null value outright; wrapping the adapter with nullSafe() is the way to write a
     * JSON null.
     */
    override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: ir.dorbenor.notifications.data.model.NotificationDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("icon")
        stringAdapter.toJson(writer, value_.icon)
        writer.name("title")
        serverTextAdapter.toJson(writer, value_.title)
        writer.name("content")
        serverTextAdapter.toJson(writer, value_.content)
        writer.name("tileImage")
        nullableStringAdapter.toJson(writer, value_.tileImage)
        writer.name("isUnread")
        booleanAdapter.toJson(writer, value_.isUnread)
        writer.name("time")
        stringAdapter.toJson(writer, value_.time)
        writer.name("routeType")
        nullableStringAdapter.toJson(writer, value_.routeType)
        writer.name("routeTarget")
        nullableStringAdapter.toJson(writer, value_.routeTarget)
        writer.name("routeParameters")
        nullableStringAdapter.toJson(writer, value_.routeParameters)
        writer.endObject()
    }

    /**
     * Identifies the adapter by its target type, e.g. GeneratedJsonAdapter(NotificationDto).
     */
    override fun toString(): kotlin.String = buildString {
        append("GeneratedJsonAdapter(").append("NotificationDto").append(')')
    }
}
