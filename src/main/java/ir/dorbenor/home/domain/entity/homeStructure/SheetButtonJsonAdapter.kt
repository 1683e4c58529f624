/*
 * Converts SheetButton objects to and from JSON objects holding nine nullable string fields.
 * fromJson matches each key against a fixed name table, collects values into locals and builds one
 * SheetButton at the end. toJson writes all nine keys in one fixed order. Both directions share a
 * single nullable String adapter, obtained from the Moshi instance at construction.
 */
package ir.dorbenor.home.domain.entity.homeStructure

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SheetButtonJsonAdapter(moshi: Moshi) : JsonAdapter<SheetButton>() {
    /**
     * selectName returns a position in this list, and the when branches in fromJson map each
     * position to a field, so reordering these names needs the same change to those branches.
     */
    private val options = JsonReader.Options.of("backgroundColor", "borderColor", "iconUrl", "targetId", "routeTarget", "routeType", "textColor", "title", "type")

    /**
     * One adapter serves all nine fields because each is a nullable String.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "backgroundColor")

    override fun fromJson(reader: JsonReader): SheetButton {
        var backgroundColor: String? = null
        var borderColor: String? = null
        var iconUrl: String? = null
        var targetId: String? = null
        var routeTarget: String? = null
        var routeType: String? = null
        var textColor: String? = null
        var title: String? = null
        var type: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown key yields -1 and is not consumed, which is why both skipName and
            // skipValue run; for {"title":"Pay","extra":1}, title lands in slot 7 and extra is
            // skipped.
            when (reader.selectName(options)) {
                // A missing key and a JSON null both leave the field null. If a key repeats, the
                // last value wins.
                0 -> backgroundColor = nullableStringAdapter.fromJson(reader)
                1 -> borderColor = nullableStringAdapter.fromJson(reader)
                2 -> iconUrl = nullableStringAdapter.fromJson(reader)
                3 -> targetId = nullableStringAdapter.fromJson(reader)
                4 -> routeTarget = nullableStringAdapter.fromJson(reader)
                5 -> routeType = nullableStringAdapter.fromJson(reader)
                6 -> textColor = nullableStringAdapter.fromJson(reader)
                7 -> title = nullableStringAdapter.fromJson(reader)
                8 -> type = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No field is required, so an empty object {} gives a SheetButton with every field null.
        return SheetButton(
            backgroundColor = backgroundColor,
            borderColor = borderColor,
            iconUrl = iconUrl,
            targetId = targetId,
            routeTarget = routeTarget,
            routeType = routeType,
            textColor = textColor,
            title = title,
            type = type
        )
    }

    override fun toJson(writer: JsonWriter, value: SheetButton?) {
        if (value == null) {
            // A null SheetButton is rejected here; callers that need to write null must wrap this
            // adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every key is written, even when its value is null; with Moshi's JsonWriter, a null pair
        // is dropped unless serializeNulls is enabled.
        writer.name("backgroundColor")
        nullableStringAdapter.toJson(writer, value.backgroundColor)
        writer.name("borderColor")
        nullableStringAdapter.toJson(writer, value.borderColor)
        writer.name("iconUrl")
        nullableStringAdapter.toJson(writer, value.iconUrl)
        writer.name("targetId")
        nullableStringAdapter.toJson(writer, value.targetId)
        writer.name("routeTarget")
        nullableStringAdapter.toJson(writer, value.routeTarget)
        writer.name("routeType")
        nullableStringAdapter.toJson(writer, value.routeType)
        writer.name("textColor")
        nullableStringAdapter.toJson(writer, value.textColor)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value.type)
        writer.endObject()
    }

    /**
     * The 33 is only the starting capacity of the builder; the text is fixed.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("SheetButton").append(')')
    }
}
