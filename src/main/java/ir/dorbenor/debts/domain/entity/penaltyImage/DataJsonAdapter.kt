/*
 * Converts between Data and a JSON object with string fields "image" and "plate". Reading accepts
 * the fields in any order, collects them into locals, skips unknown keys, and fails if either
 * field is null or missing. Writing always emits both fields, image first.
 */
package ir.dorbenor.debts.domain.entity.penaltyImage

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class DataJsonAdapter(moshi: Moshi) : JsonAdapter<Data>() {
    /**
     * The order of these names sets the indexes the when branches use: 0 is image and 1 is plate.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("image", "plate")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "image")

    override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter(").append("Data").append(')')
    }

    override fun fromJson(reader: JsonReader): Data {
        var image_: String? = null
        var plate: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails at once instead of leaving the field unset.
                0 -> image_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image",
                        "image", reader)
                1 -> plate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("plate", "plate",
                        reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are consumed with their values so the loop stays on the next
                    // name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing fields are only detected here, after endObject, so the whole object has already
        // been read.
        return Data(
                image = image_ ?: throw Util.missingProperty("image", "image", reader),
                plate = plate ?: throw Util.missingProperty("plate", "plate", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Data?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("image")
        stringAdapter.toJson(writer, value_.image)
        writer.name("plate")
        stringAdapter.toJson(writer, value_.plate)
        writer.endObject()
    }
}
