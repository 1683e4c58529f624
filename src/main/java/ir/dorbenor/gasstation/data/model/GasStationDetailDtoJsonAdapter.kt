/*
 * Converts GasStationDetailDto to and from JSON. fromJson reads keys in any order into nullable
 * locals, skips unknown keys, and builds the DTO once the object closes. id, icon, keyTitle,
 * keyColor and valueColor must appear with non-null values. valueTitle and action end up null
 * whether they are absent or explicitly null. toJson writes all seven keys in the order of the
 * options list and sends the two optional fields through the nullable adapter.
 */
package ir.dorbenor.gasstation.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class GasStationDetailDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GasStationDetailDto>() {
    /**
     * Indices 0 to 6 in the when below follow this order, so reordering these names without the
     * branches would put values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id","icon", "keyTitle", "keyColor", "valueTitle",
        "valueColor", "action")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    /**
     * This adapter has the same String type as stringAdapter but is kept apart, so the optional
     * fields skip the non-null check that the required fields get.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "valueTitle")

    public override fun fromJson(reader: JsonReader): GasStationDetailDto {
        var icon: String? = null
        var keyTitle: String? = null
        var keyColor: String? = null
        var valueTitle: String? = null
        var valueColor: String? = null
        var action: String? = null
        var id: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> id = this.stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("id", "id", reader)
                1 -> icon = this.stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("icon", "icon", reader)

                2 -> keyTitle = this.stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("keyTitle", "keyTitle", reader)

                3 -> keyColor = this.stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("keyColor", "keyColor", reader)

                // A JSON null here stays null instead of throwing, unlike the required string
                // branches.
                4 -> valueTitle = this.nullableStringAdapter.fromJson(reader)
                5 -> valueColor = this.stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("valueColor", "valueColor", reader)

                6 -> action = this.nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The required checks run after endObject, so a missing id is reported only after the
        // whole object has been consumed.
        reader.endObject()
        return GasStationDetailDto(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            icon = icon ?: throw Util.missingProperty("icon", "icon", reader),
            keyTitle = keyTitle ?: throw Util.missingProperty("keyTitle", "keyTitle", reader),
            keyColor = keyColor ?: throw Util.missingProperty("keyColor", "keyColor", reader),
            valueTitle = valueTitle,
            valueColor = valueColor ?: throw Util.missingProperty("valueColor", "valueColor",
                reader),
            action = action
        )
    }

    public override fun toJson(writer: JsonWriter, value_: GasStationDetailDto?) {
        // A null DTO cannot be written directly; callers that need null output must wrap this
        // adapter with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this.stringAdapter.toJson(writer, value_.id)
        writer.name("icon")
        this.stringAdapter.toJson(writer, value_.icon)
        writer.name("keyTitle")
        this.stringAdapter.toJson(writer, value_.keyTitle)
        writer.name("keyColor")
        this.stringAdapter.toJson(writer, value_.keyColor)
        writer.name("valueTitle")
        this.nullableStringAdapter.toJson(writer, value_.valueTitle)
        writer.name("valueColor")
        this.stringAdapter.toJson(writer, value_.valueColor)
        writer.name("action")
        this.nullableStringAdapter.toJson(writer, value_.action)
        writer.endObject()
    }

    /**
     * Capacity 41 is 21 for the prefix, 19 for the class name and 1 for the closing parenthesis.
     */
    public override fun toString(): String = buildString(41) {
            append("GeneratedJsonAdapter(").append("GasStationDetailDto").append(')')
        }
}
