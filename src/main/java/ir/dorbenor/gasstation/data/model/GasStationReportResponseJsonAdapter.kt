/*
 * Converts a GasStationReportResponse to and from a JSON object whose single key, "data", holds a
 * nested SnackBarResponse, which it reads and writes through an adapter taken from the given Moshi
 * instance. Reading walks every key and skips unknown ones. It builds the result only after the
 * object is closed, so a missing or null "data" fails with a JsonDataException.
 */
package ir.dorbenor.gasstation.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JSON adapter for [GasStationReportResponse].
 */
class GasStationReportResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GasStationReportResponse>() {

    /**
     * Index 0 here must match branch 0 in fromJson; selectName returns -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val snackBarResponseAdapter: JsonAdapter<SnackBarResponse> =
        moshi.adapter(SnackBarResponse::class.java, emptySet(), "data")

    override fun fromJson(reader: JsonReader): GasStationReportResponse? {
        var data_: SnackBarResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> data_ = snackBarResponseAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("data_", "data", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GasStationReportResponse(
            data = data_ ?: throw Util.missingProperty("data_", "data", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: GasStationReportResponse?) {
        // Null is rejected here; wrapping this adapter with nullSafe() writes JSON null instead.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        snackBarResponseAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    override fun toString(): String = buildString {
        append("GeneratedJsonAdapter(")
        append("GasStationReportResponse")
        append(")")
    }
}
