/*
 * Converts CarBoxSettingResponse to and from a JSON object whose only recognized key is success.
 * fromJson collects the flag into a nullable local, skips every other key, and then requires the
 * flag to be present. toJson writes it back as a one-key object.
 */
package ir.dorbenor.home.domain.entity.carBox

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CarBoxSettingResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CarBoxSettingResponse>() {

    /**
     * selectName returns 0 only for success; any other key falls to the skip branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("success")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "success")

    override fun fromJson(reader: JsonReader): CarBoxSettingResponse {
        var success: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null throws. A repeated success key keeps the last value, so
                // {"success":true,"success":false} reads as false.
                0 -> success = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("success", "success", reader)
                else -> {
                    // Skipping both the name and the value keeps the reader positioned on the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // An object without success, such as {}, fails here rather than defaulting to false.
        return CarBoxSettingResponse(
            success = success ?: throw Util.missingProperty("success", "success", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CarBoxSettingResponse?) {
        // Null input is refused instead of being written as a JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("success")
        booleanAdapter.toJson(writer, value.success)
        writer.endObject()
    }

    /**
     * Capacity 43 matches the result exactly: 21 prefix characters, 21 for the class name and 1
     * parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(")
        append("CarBoxSettingResponse")
        append(')')
    }
}
