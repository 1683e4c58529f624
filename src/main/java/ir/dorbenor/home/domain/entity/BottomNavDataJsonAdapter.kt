/*
 * Converts BottomNavData to and from JSON objects field by field. fromJson walks the object once
 * and matches each key against options to get an index. It reads each value through a per-type
 * delegate adapter into a nullable local, then builds the data class after endObject. toJson
 * writes all eleven keys in a fixed order. The delegates come from the Moshi passed to the
 * constructor, so icons use whatever adapter that Moshi resolves for BottomNavIcon.
 */
package ir.dorbenor.home.domain.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BottomNavDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BottomNavData>() {
    /**
     * The position of each name is the index selectName returns, so this order must match the when
     * branches in fromJson. Adding or reordering a key means updating both.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "name",
            "title",
            "icon",
            "selected_icon",
            "description",
            "description_extension",
            "has_badge",
            "badge_text",
            "target_name",
            "target_type",
            "toast_text",
        )

    /**
     * Shared by every required string field: name, title, target_name and target_type.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")

    private val bottomNavIconAdapter: JsonAdapter<BottomNavIcon> =
        moshi.adapter(BottomNavIcon::class.java, emptySet(), "icon")

    /**
     * Same String type as stringAdapter, but its result is allowed to be null. The four optional
     * fields take that null instead of throwing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "description")

    /**
     * Requested with the primitive boolean type, matching the non-null hasBadge property.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "hasBadge")

    override fun fromJson(reader: JsonReader): BottomNavData {
        // Every local starts as null, so after the loop a null means the key never appeared. A key
        // that appears twice simply overwrites the earlier value.
        var name: String? = null
        var title: String? = null
        var icon: BottomNavIcon? = null
        var selectedIcon: BottomNavIcon? = null
        var description: String? = null
        var descriptionExtension: String? = null
        var hasBadge: Boolean? = null
        var badgeText: String? = null
        var targetName: String? = null
        var targetType: String? = null
        var toastText: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for any key not listed there.
            when (reader.selectName(options)) {
                // A key that is present with a JSON null fails here with unexpectedNull. This is
                // separate from the missingProperty error thrown later for a key that is absent.
                0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)

                1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)

                2 -> icon = bottomNavIconAdapter.fromJson(reader) ?: throw Util.unexpectedNull("icon", "icon", reader)

                3 ->
                    selectedIcon =
                        bottomNavIconAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("selectedIcon", "selected_icon", reader)

                // There is no null check here, so a JSON null and an absent key both leave
                // description null.
                4 -> description = nullableStringAdapter.fromJson(reader)

                5 -> descriptionExtension = nullableStringAdapter.fromJson(reader)

                6 -> hasBadge = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasBadge", "has_badge", reader)

                7 -> badgeText = nullableStringAdapter.fromJson(reader)

                8 -> targetName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("targetName", "target_name", reader)

                9 -> targetType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("targetType", "target_type", reader)

                10 -> toastText = nullableStringAdapter.fromJson(reader)

                -1 -> {
                    // Unknown keys are skipped together with their values, so extra server fields
                    // don't break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Required fields are checked in argument order. For example, input {"name":"home"} throws
        // missingProperty for title first.
        return BottomNavData(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            icon = icon ?: throw Util.missingProperty("icon", "icon", reader),
            selectedIcon = selectedIcon ?: throw Util.missingProperty("selectedIcon", "selected_icon", reader),
            description = description,
            descriptionExtension = descriptionExtension,
            hasBadge = hasBadge ?: throw Util.missingProperty("hasBadge", "has_badge", reader),
            badgeText = badgeText,
            targetName = targetName ?: throw Util.missingProperty("targetName", "target_name", reader),
            targetType = targetType ?: throw Util.missingProperty("targetType", "target_type", reader),
            toastText = toastText,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: BottomNavData?,
    ) {
        // Rejects null before anything is written, so no partial object reaches the writer.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        // Keys are written in the same order as options and use the wire names rather than the
        // property names.
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("icon")
        bottomNavIconAdapter.toJson(writer, value.icon)
        writer.name("selected_icon")
        bottomNavIconAdapter.toJson(writer, value.selectedIcon)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("description_extension")
        nullableStringAdapter.toJson(writer, value.descriptionExtension)
        writer.name("has_badge")
        booleanAdapter.toJson(writer, value.hasBadge)
        writer.name("badge_text")
        nullableStringAdapter.toJson(writer, value.badgeText)
        writer.name("target_name")
        stringAdapter.toJson(writer, value.targetName)
        writer.name("target_type")
        stringAdapter.toJson(writer, value.targetType)
        writer.name("toast_text")
        nullableStringAdapter.toJson(writer, value.toastText)

        writer.endObject()
    }

    /**
     * Produces GeneratedJsonAdapter(BottomNavData); the capacity only sets the initial buffer
     * size.
     */
    override fun toString() = buildString(capacity = 35) { append("GeneratedJsonAdapter(").append("BottomNavData").append(')') }
}
