/*
 * Moshi adapter that reads and writes CarAssistResponseDto as a JSON object with one required data
 * key. fromJson walks the object's keys and hands the data array to a list adapter obtained from
 * the Moshi instance. That adapter parses each element as a CarAssistDto. toJson writes the same
 * one-key shape back through the same list adapter.
 */
package ir.dorbenor.assist.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("PrivatePropertyName")
class CarAssistResponseDtoJsonAdapter(moshi: Moshi) : JsonAdapter<CarAssistResponseDto>() {

    private val options = JsonReader.Options.of("data")

    /**
     * The field name data is passed so that errors from this list adapter name the property.
     */
    private val listOfCarAssistDtoAdapter = moshi.adapter<List<CarAssistDto>>(
        Types.newParameterizedType(
            List::class.java,
            CarAssistDto::class.java,
        ),
        emptySet(),
        "data",
    )

    override fun fromJson(reader: JsonReader): CarAssistResponseDto {
        var data: List<CarAssistDto>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for data fails here; if data appears twice, the later list
                // replaces the earlier one.
                0 -> data = listOfCarAssistDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
                -1 -> {
                    // Unknown keys are skipped along with their values, so extra fields in the
                    // response do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing data key throws rather than defaulting to an empty list.
        return CarAssistResponseDto(data = data ?: throw Util.missingProperty("data_", "data", reader))
    }

    override fun toJson(writer: JsonWriter, value: CarAssistResponseDto?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("data")
        listOfCarAssistDtoAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("CarAssistResponseDto").append(')')
    }
}
