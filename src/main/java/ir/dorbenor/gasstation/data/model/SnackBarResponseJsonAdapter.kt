/*
 * Decodes the wrapper object whose only known key, "data", holds a SnackBarData, and encodes it
 * back the same way. The inner object is handled by the SnackBarData adapter that Moshi supplies,
 * so this adapter deals only with the outer braces and the key. Other keys in the wrapper are
 * skipped while reading, and writing emits only "data".
 */
package ir.dorbenor.gasstation.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JSON adapter for [SnackBarResponse].
 */
class SnackBarResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SnackBarResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val snackBarDataAdapter: JsonAdapter<SnackBarData> =
        moshi.adapter(SnackBarData::class.java, emptySet(), "data")

    override fun fromJson(reader: JsonReader): SnackBarResponse? {
        var data_: SnackBarData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null "data" value throws here; an absent one throws after endObject below.
                0 -> data_ = snackBarDataAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("data_", "data", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SnackBarResponse(
            data = data_ ?: throw Util.missingProperty("data_", "data", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: SnackBarResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        snackBarDataAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    /**
     * Produces "GeneratedJsonAdapter(SnackBarResponse)" when the adapter is printed.
     */
    override fun toString(): String = buildString {
        append("GeneratedJsonAdapter(")
        append("SnackBarResponse")
        append(")")
    }
}
