/*
 * Reads and writes ReportGasStation as a JSON object with one Boolean key, "has_super_petrol",
 * using Moshi's primitive boolean adapter. fromJson loops over all keys and skips unrecognised
 * ones. Only after the object closes does it check that the flag was seen, and a JSON null or a
 * missing key both throw JsonDataException, so false is never assumed.
 */
package ir.dorbenor.gasstation.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JSON adapter for [ReportGasStation].
 */
class ReportGasStationJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ReportGasStation>() {

    private val options: JsonReader.Options = JsonReader.Options.of("has_super_petrol")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "hasSuperPetrol")

    override fun fromJson(reader: JsonReader): ReportGasStation? {
        // Kept nullable so an absent key can be told apart from an explicit false.
        var hasSuperPetrol_: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> hasSuperPetrol_ = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("hasSuperPetrol", "has_super_petrol", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ReportGasStation(
            hasSuperPetrol = hasSuperPetrol_ ?: throw Util.missingProperty("hasSuperPetrol", "has_super_petrol", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: ReportGasStation?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The flag is always written, so a false value still appears in the output.
        writer.beginObject()
        writer.name("has_super_petrol")
        booleanAdapter.toJson(writer, value.hasSuperPetrol)
        writer.endObject()
    }

    override fun toString(): String = buildString {
        append("GeneratedJsonAdapter(")
        append("ReportGasStation")
        append(")")
    }
}
