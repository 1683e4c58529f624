/*
 * Converts CarInfo to and from a JSON object with keys license, plate and plate_string, the last
 * mapped to the plateString property. One String adapter serves both text fields, and a Plate
 * adapter from Moshi handles the nested object. All three keys are required and none may be null.
 * fromJson collects them in any order, skips unknown keys and checks for missing ones only after
 * the object ends.
 */
package ir.dorbenor.policePenalty.domain.entity.inquiry

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CarInfoJsonAdapter(moshi: Moshi) : JsonAdapter<CarInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("license", "plate", "plate_string")

    /**
     * This adapter is requested with the license name but is also reused for plate_string, so both
     * text fields share one String conversion.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "license")

    private val plateAdapter: JsonAdapter<Plate> = moshi.adapter(Plate::class.java, emptySet(), "plate")

    override fun fromJson(reader: JsonReader): CarInfo {
        var license: String? = null
        var plate: Plate? = null
        var plateString: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    license = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "license", "license", reader
                    )

                1 -> plate = plateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("plate", "plate", reader)
                // The error names the Kotlin property plateString and the JSON key plate_string
                // separately.
                2 -> plateString = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "plateString", "plate_string", reader
                )

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

            }
        }
        reader.endObject()
        return CarInfo(
            license = license ?: throw Util.missingProperty("license", "license", reader),
            plate = plate ?: throw Util.missingProperty("plate", "plate", reader),
            plateString = plateString ?: throw Util.missingProperty("plateString", "plate_string", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CarInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("license")
        stringAdapter.toJson(writer, value.license)
        writer.name("plate")
        plateAdapter.toJson(writer, value.plate)
        // The value is written under the JSON key rather than the property name, so the output
        // reads back through fromJson.
        writer.name("plate_string")
        stringAdapter.toJson(writer, value.plateString)
        writer.endObject()
    }

    /**
     * 29 is the exact length: a 21-character prefix, 7 for CarInfo and 1 closing parenthesis.
     */
    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("CarInfo").append(')')
    }
}
