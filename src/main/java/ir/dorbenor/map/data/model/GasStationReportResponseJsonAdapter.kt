/*
 * Converts between JSON and GasStationReportResponse with Moshi, handling one required data key
 * whose value the SnackBarResponse adapter looked up at construction reads and writes. Unknown
 * keys are skipped on read.
 */
package ir.dorbenor.map.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class GasStationReportResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GasStationReportResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val snackBarResponseAdapter: JsonAdapter<SnackBarResponse> =
        moshi.adapter(SnackBarResponse::class.java, emptySet(), "data")

    override fun fromJson(reader: JsonReader): GasStationReportResponse? {
        reader.beginObject()
        var data: SnackBarResponse? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for data throws at once; the error names the property as data_ and
                // the JSON key as data.
                0 -> data = snackBarResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If data never appeared, the error is raised here, after the object was fully consumed.
        return GasStationReportResponse(
            data = data ?: throw Util.missingProperty("data_", "data", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: GasStationReportResponse?) {
        // Null input throws; wrap with nullSafe() to allow writing null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        snackBarResponseAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(GasStationReportResponse)"
}
