/*
 * Converts MissionButton to and from JSON objects with Moshi. Reading walks the object's keys
 * once, matches each against a fixed name list and keeps each value in a nullable local. Once the
 * object closes, those nine locals are checked and passed to the constructor. Writing emits all
 * nine keys in one fixed order. Both directions share two String adapters obtained from the Moshi
 * instance at construction.
 */
package ir.dorbenor.missionOnboarding.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused", "DEPRECATION")
class MissionButtonJsonAdapter(moshi: Moshi) : JsonAdapter<MissionButton>() {
    /**
     * selectName returns a name's position in this list, so the order must match the when branches
     * in fromJson; for example, "type" is 4.
     */
    private val options = JsonReader.Options.of("title", "routeType", "routeTarget",
            "routeParameters", "type", "borderColor", "backgroundColor", "textColor", "iconUrl")
    /**
     * One adapter is reused for all six required String fields.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "title")
    /**
     * Shared by the three fields that may be null: routeParameters, borderColor and
     * backgroundColor.
     */
    private val nullableStringAdapter =
            moshi.adapter<String?>(String::class.java, emptySet(), "routeParameters")

    override fun fromJson(reader: JsonReader): MissionButton {
        var title: String? = null
        var routeType: String? = null
        var routeTarget: String? = null
        var routeParameters: String? = null
        var type_: String? = null
        var borderColor: String? = null
        var backgroundColor: String? = null
        var textColor: String? = null
        var iconUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Keys not in options give -1 and are skipped along with their values, so extra JSON
            // fields do not stop parsing.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A required field that is present but JSON null fails at once through
                // unexpectedNull. A repeated key simply overwrites the earlier value.
                0 -> title = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("title", "title", reader)
                1 -> routeType = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("routeType", "routeType", reader)
                2 -> routeTarget = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("routeTarget", "routeTarget", reader)
                // Nullable fields accept JSON null and remain null when the key is absent.
                3 -> routeParameters = nullableStringAdapter.fromJson(reader)
                4 -> type_ = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("type", "type", reader)
                5 -> borderColor = nullableStringAdapter.fromJson(reader)
                6 -> backgroundColor = nullableStringAdapter.fromJson(reader)
                7 -> textColor = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("textColor", "textColor", reader)
                8 -> iconUrl = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("iconUrl", "iconUrl", reader)
            }
        }
        reader.endObject()
        // Missing keys are only detected after the whole object is read. The first required local
        // still null, in constructor argument order, raises missingProperty.
        return MissionButton(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            routeType = routeType ?: throw Util.missingProperty("routeType", "routeType", reader),
            routeTarget = routeTarget ?: throw Util.missingProperty("routeTarget", "routeTarget",
                    reader),
            routeParameters = routeParameters,
            type = type_ ?: throw Util.missingProperty("type", "type", reader),
            borderColor = borderColor,
            backgroundColor = backgroundColor,
            textColor = textColor ?: throw Util.missingProperty("textColor", "textColor", reader),
            iconUrl = iconUrl ?: throw Util.missingProperty("iconUrl", "iconUrl", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: MissionButton?) {
        // Null is rejected here, so nullable values need this adapter wrapped with nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All nine keys are written every time, in the same order as the options list.
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("routeType")
        stringAdapter.toJson(writer, value.routeType)
        writer.name("routeTarget")
        stringAdapter.toJson(writer, value.routeTarget)
        writer.name("routeParameters")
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
        stringAdapter.toJson(writer, value.iconUrl)
        writer.endObject()
    }

    /**
     * "GeneratedJsonAdapter(" has 21 characters, "MissionButton" has 13 and ")" has 1, for a total
     * of 35, exactly the builder's initial capacity.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("MissionButton").append(')') }
}
