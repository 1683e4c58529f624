/*
 * Converts CarResponse to and from a JSON object with the keys data and message, both required.
 * fromJson hands data to Moshi's adapter for Car and message to the String adapter, and ignores
 * any other key. It builds the object directly because no property has a default. toJson writes
 * data and then message.
 */
package ir.dorbenor.core.domain.entity.car

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CarResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CarResponse>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("data", "message")

    private val carAdapter: JsonAdapter<Car> =
        moshi.adapter<Car>(
            Car::class.java,
            emptySet(),
            "data",
        )
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(
            String::class.java,
            emptySet(),
            "message",
        )

    /**
     * The capacity 33 matches the length of "GeneratedJsonAdapter(CarResponse)", which is 21 + 11
     * + 1 characters.
     */
    override fun toString() = buildString(33) {
        append("GeneratedJsonAdapter(").append("CarResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): CarResponse {
        var data: Car? = null
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null in either key throws unexpectedNull at once, and the error names the
                // property data_ along with its JSON key data.
                0 -> data = carAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
                1 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message", reader)
                else -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()

        // A key absent from the object is caught here by missingProperty, after endObject has
        // consumed the whole object.
        return CarResponse(
            data = data ?: throw Util.missingProperty("data_", "data", reader),
            message = message ?: throw Util.missingProperty("message", "message", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: CarResponse?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("data")
        carAdapter.toJson(writer, value.data)
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.endObject()
    }
}
