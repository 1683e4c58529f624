/*
 * Unwraps and wraps the single required data object of a CarServiceResponse, leaving the inner
 * object to whatever CarServiceModel adapter Moshi resolves. Other keys are skipped. A null data
 * value and an absent data key both fail with Moshi's exceptions.
 */
package ir.dorbenor.carService.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CarServiceResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CarServiceResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val carServiceModelAdapter: JsonAdapter<CarServiceModel> = moshi.adapter(CarServiceModel::class.java, emptySet(), "data")

    override fun fromJson(reader: JsonReader): CarServiceResponse {
        reader.beginObject()
        var data: CarServiceModel? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A data key that is present but null fails here, and a later duplicate overwrites
                // an earlier one.
                0 -> data = this.carServiceModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
            }
        }
        reader.endObject()

        // This check runs only after endObject, so an absent key is reported once the whole object
        // has been consumed.
        if (data == null) throw Util.missingProperty("data_", "data", reader)
        return CarServiceResponse(data)
    }

    override fun toJson(writer: JsonWriter, response: CarServiceResponse?) {
        response ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("data")
        carServiceModelAdapter.toJson(writer, response.data)
        writer.endObject()
    }

    override fun toString(): String = buildString(40) { append("GeneratedJsonAdapter(CarServiceResponse)") }
}
