/*
 * Reads and writes PolicePenaltyConstantResponse as a JSON object whose single data key holds a
 * nested object. That nested object is handed to the Data adapter obtained from Moshi. Other keys
 * are skipped. The data key must be present and non-null, or a JsonDataException is thrown.
 */
package ir.dorbenor.policePenalty.domain.entity.constants

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PolicePenaltyConstantResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PolicePenaltyConstantResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val dataAdapter: JsonAdapter<Data> = moshi.adapter(Data::class.java, emptySet(), "data")

    override fun fromJson(reader: JsonReader): PolicePenaltyConstantResponse {
        var data: Data? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The Data adapter reads the whole nested object, so its own errors for a missing
                // or null gateway or price surface from this call.
                0 -> data = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

            }
        }
        reader.endObject()
        return PolicePenaltyConstantResponse(
            data = data ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: PolicePenaltyConstantResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        dataAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    /**
     * 51 is the exact length: 21 prefix characters, 29 for the type name and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("PolicePenaltyConstantResponse").append(')')
    }
}
