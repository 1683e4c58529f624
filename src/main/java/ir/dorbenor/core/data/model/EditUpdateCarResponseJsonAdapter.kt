/*
 * Converts EditUpdateCarResponse to and from a JSON object with two required keys: data, read
 * through Moshi's adapter for Car, and message, a string. fromJson collects both in any order and
 * skips unknown keys. It throws JsonDataException if either value is null or missing. toJson
 * writes data, then message.
 */
package ir.dorbenor.core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import ir.dorbenor.core.domain.entity.car.Car

/**
 * JsonAdapter for [EditUpdateCarResponse].
 */
class EditUpdateCarResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<EditUpdateCarResponse>() {
    /**
     * Option indices 0 and 1 map to the when branches below; reordering these strings swaps which
     * adapter reads which value.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data", "message")

    private val carAdapter: JsonAdapter<Car> = moshi.adapter(Car::class.java, emptySet(), "data")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "message")

    override fun fromJson(reader: JsonReader): EditUpdateCarResponse {
        var data_: Car? = null
        var message: String? = null
        reader.beginObject()
        // The loop runs until the object's last key, so key order in the input does not matter.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> data_ = carAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
                1 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both absence checks sit in the constructor arguments, which are evaluated in order, so
        // when both keys are missing the error names data.
        return EditUpdateCarResponse(
            data = data_ ?: throw Util.missingProperty("data_", "data", reader),
            message = message ?: throw Util.missingProperty("message", "message", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: EditUpdateCarResponse?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        carAdapter.toJson(writer, value_.data)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(43) {
            append("GeneratedJsonAdapter(").append("EditUpdateCarResponse").append(')')
        }
}
